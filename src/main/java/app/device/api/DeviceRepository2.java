/*
 * Gives access to device data from three sources: live devices held by the SDK session's device
 * manager, server queries through the user-service ArgHTTPClient, and rows in the local
 * AppDatabase scoped by user and house. Each network method puts its parameters in a HashMap and
 * runs the request on Schedulers.io(). It then hands the response to an observer adapter that
 * converts it for the caller's SimpleResultCallback. The database methods need an authorization
 * with a user name and a current house id from HouseManager. They are synchronized on the
 * repository, so an update and a lookup never interleave.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.db.AppDatabase;
import ai.solvovex.app.britetro.db.entity.DeviceEntity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_PropertiesModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.DeviceVersionInfo;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.device.entity.upgrade.BatchArgDeviceVersion;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceRepository2 extends CachedRepository {

    /**
     * Shared instance, created on demand by getInstance.
     */
    public static DeviceRepository2 instance;

    public final Map<String, Object> cache = new ConcurrentHashMap<>();

    /**
     * Passed to the observer adapters, and used by modifyDeviceName to create the device object
     * that sends the rename.
     */
    public DeviceRepository requester;

    public List<BatchArgDeviceVersion> cachedVersions;

    public DeviceRepository2(DeviceRepository dataSource) {
        super();
        requester = dataSource;
    }

    /**
     * The first call wraps a fresh DeviceRepository; every later call returns that same object.
     */
    public static DeviceRepository2 getInstance() {
        if (instance == null) {
            instance = new DeviceRepository2(new DeviceRepository());
        }
        return instance;
    }

    /**
     * Reads the SDK's in-memory device, not the database; findDevice, by contrast, checks the
     * database first.
     */
    public ArgDevice getDevice2(String deviceId) {
        return ArgSessionManager.sharedInstance().getArgDeviceManager().getDevice(deviceId);
    }

    public List<ArgDevice> getDevices2() {
        return ArgSessionManager.sharedInstance().getArgDeviceManager().getDevices();
    }

    public void fetchProductInfo(String productKey, SimpleResultCallback<ArgDeviceProductInfo> resultCallback) {
        ApiCallbacks.BaseCallback callback = new ApiCallbacks.BaseCallback(resultCallback) {
            @Override
            public void argHttpSuccessCallback(Object result) {
                ArgDeviceProductInfo productInfo = (ArgDeviceProductInfo) result;
                if (listener != null) {
                    listener.onSuccess(productInfo);
                }
            }
        };
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap map = new HashMap();
        map.put("productKey", productKey);
        // There is no observeOn, so the observer and the listener run on the thread that delivers
        // the result, not on the caller's thread.
        client.sServerInstance.fetchDeviceProductInfo("/api/oem_app/product/getInfo", map)
                .subscribeOn(Schedulers.io())
                .subscribe(new ProductInfoObserver(requester, callback));
    }

    public void fetchDeviceVersionsByHouse(String houseId, final SimpleResultCallback<Map<String, List<DeviceVersionInfo>>> resultCallback) {
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(resultCallback);
        HashMap map = new HashMap();
        map.put("houseId", houseId);
        // MapCallbackObserver replaces a null map with an empty one before ListenerCallback passes
        // it on.
        ArgHTTPClient.userServiceClient().sServerInstance
                .batchFetchDeviceVersion("/api/device/batch-get-device-versions", map)
                .subscribeOn(Schedulers.io())
                .subscribe(new MapCallbackObserver(requester, callback));
    }

    public void fetchForceOtaList(String deviceIds, SimpleResultCallback<List<ArgDeviceVersion>> listener) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap map = new HashMap();
        // All ids travel as one string parameter; on failure ListListenerObserver gives the
        // listener the error code and message.
        map.put("deviceIds", deviceIds);
        client.sServerInstance.queryForceOtaList("/api/device/ota/force/list", map)
                .subscribeOn(Schedulers.io())
                .subscribe(new ListListenerObserver(requester, listener));
    }

    /**
     * Returns false without touching the database when there is no authorization, the user name is
     * empty or no house is selected. The flag is stored as "1" or "0", and the result is true only
     * when at least one row changed. For example, a device id with no row for this user and house
     * updates 0 rows and yields false.
     */
    public synchronized boolean updateOnlineState(@NonNull Context context, String deviceId, boolean isOnline) {
        ArgAuthorization britetro_authorization = ArgSessionManager.sharedInstance().getAuthorization();
        if (britetro_authorization == null) {
            return false;
        }
        String userName = britetro_authorization.getUserName();
        if (TextUtils.isEmpty(userName)) {
            return false;
        }
        String houseId = HouseManager.getInstance().currentHouseId;
        if (TextUtils.isEmpty(houseId)) {
            return false;
        }
        int onLineState = AppDatabase.getInstance(context).deviceDao().updateOnLineState(isOnline ? "1" : "0", deviceId, userName, houseId);
        return onLineState > 0;
    }

    /**
     * Prefers the database row for the current user and house, converted to an ArgDevice. If the
     * authorization, user name or house id is missing, or no row exists, it falls back to the SDK
     * device manager.
     */
    public synchronized ArgDevice findDevice(@NonNull Context context, String deviceId) {
        ArgAuthorization britetro_authorization = ArgSessionManager.sharedInstance().getAuthorization();
        if (britetro_authorization != null) {
            String userName = britetro_authorization.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                String houseId = HouseManager.getInstance().currentHouseId;
                if (!TextUtils.isEmpty(houseId)) {
                    DeviceEntity deviceDB = AppDatabase.getInstance(context).deviceDao().loadDeviceById(deviceId, userName, houseId);
                    if (deviceDB != null) {
                        ArgDevice device = deviceDB.convert();
                        return device;
                    }
                }
            }
        }
        return ArgSessionManager.sharedInstance().getArgDeviceManager().getDevice(deviceId);
    }

    public void notifyTmallDevices(SimpleResultCallback<Object> listener) {
        ArgDevice.notifyTmall(new ApiCallbacks.ListenerCallback<>(null));
    }

    /**
     * Returns true at the first device that is a mesh device on the current floor's net id and is
     * also an online gateway; a null or empty list yields false.
     */
    public boolean hasOnlineMeshGateway() {
        List<ArgDevice> devices = getDevices2();
        if (devices == null || devices.isEmpty()) {
            return false;
        }
        for (ArgDevice device : devices) {
            if (device.isMeshDevice() && HouseManager.getInstance().getFloorNetId() == device.getNetId()) {
                if (device.isGateway() && device.isOnline()) {
                    return true;
                }
            }
        }
        return false;
    }

    public Observable<Britetro_PropertiesModel> observeProperties(String deviceId) {
        // Emits the id once and lets DevicePropertiesMapper, given this repository, supply the
        // properties stream.
        return Observable.just(deviceId).flatMap(new DevicePropertiesMapper(this, deviceId));
    }

    /**
     * The server's response body is discarded: on success the listener always gets
     * Britetro_ActionResultModel.ofSuccessful(). Only onSuccess is overridden, so failure handling
     * comes from ListenerWrapper.
     */
    public void modifyDeviceName(final String deviceId, final String newName, final SimpleResultCallback<Britetro_ActionResultModel> resultCallback) {
        SimpleResultCallback<Object> callbackWrapper = new ListenerWrapper<Object>(resultCallback) {
            @Override
            public void onSuccess(Object result) {
                if (listener != null) {
                    listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
                }
            }
        };
        // Sends an empty string as the first argument and the new name as the second;
        // ListenerCallback feeds the SDK result into the wrapper above.
        requester.createDeviceWithId(deviceId).modifyDeviceInfo("", newName, new ApiCallbacks.ListenerCallback<>(callbackWrapper));
    }
}
