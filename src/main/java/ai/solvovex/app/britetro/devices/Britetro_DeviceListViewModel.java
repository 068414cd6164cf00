/*
 * Keeps the data for a device list screen and runs a repeating Bluetooth mesh scan that collects
 * devices ready for provisioning. scheduleScan waits 3 seconds on the UI thread and then starts a
 * 10-second scan with this object as the callback. The complete, failed and timeout callbacks each
 * call scheduleScan again, so scanning repeats until onCleared sets the cleared flag and idles the
 * mesh controller. onDeviceFound skips addresses already in bleDeviceList, parses the
 * advertisement, and appends accepted devices to that list before posting it. addSectionItems
 * separately turns a parent product's children into section entries.
 */
package ai.solvovex.app.britetro.devices;

import app.home.helper.ByteUtils;
import app.log.AppLogger;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.ble.bean.AdvertisingDevice;
import ai.solvovex.android.mesh.params.ScanParameters;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.home.helper.ScanRecord;
import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.device.api.DeviceRepository2;
import app.mesh.group.MeshController;
import app.mvvm.result.Result2;

import com.blankj.utilcode.util.ThreadUtils;
import com.dorrovo.argracesdk.product.entity.ArgChildProduct;
import com.dorrovo.argracesdk.product.entity.ArgParentProduct;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

import java.util.ArrayList;
import java.util.List;

public class Britetro_DeviceListViewModel extends BoneViewModel implements BleMeshController.ScanResultCallback {
    public DeviceRepository2 productManager;
    public HouseManager deviceManager;

    public MutableLiveData<Result2<List<ArgProductInfo>>> productListLiveData;
    public MutableLiveData<List<BritetroSectionEntity<ArgChildProduct>>> sectionListLiveData;
    public MutableLiveData<Result2<List<Britetro_HomeDeviceModel>>> homeDeviceListLiveData;

    /**
     * Each accepted device is appended to this one list, and the same instance is posted each
     * time, so observers always get the same object, which keeps growing.
     */
    public ArrayList<BleDeviceModel> bleDeviceList;
    public MutableLiveData<ArrayList<BleDeviceModel>> bleDeviceListLiveData;

    public MutableLiveData<Object> updateSignalLiveData;

    /**
     * Written in onCleared and read inside the delayed scan task; volatile makes the write visible
     * to that task.
     */
    private volatile boolean cleared;


    public Britetro_DeviceListViewModel(@NonNull Application application) {
        super(application);
        productListLiveData = new MutableLiveData<>();
        sectionListLiveData = new MutableLiveData<>();
        homeDeviceListLiveData = new MutableLiveData<>();

        productManager = DeviceRepository2.getInstance();
        deviceManager = HouseManager.initInstance(new HouseApiSession());
        bleDeviceList = new ArrayList<>();
        bleDeviceListLiveData = new MutableLiveData<>();
        updateSignalLiveData = new MutableLiveData<>();
    }

    /**
     * Returns true only when the children mix dataType 1 with other types; the first loop stops as
     * soon as both kinds are seen. Names are changed in place on the parent's child objects. For a
     * mixed parent, only dataType 1 children are appended to data; otherwise every child is
     * appended. An empty child list leaves both flags false, adds nothing and returns false.
     */
    public final boolean addSectionItems(ArrayList<BritetroSectionEntity<ArgChildProduct>> data, ArgParentProduct parent) {
        boolean isNewChannel = false;
        boolean hasOldChannel = false;
        for (ArgChildProduct item : parent.getCategoryDtoList()) {
            if (item.getDataType() == 1) {
                isNewChannel = true;
            } else {
                hasOldChannel = true;
            }
            if (isNewChannel && hasOldChannel) {
                break;
            }
        }

        if (isNewChannel && hasOldChannel) {
            //新老设备名称去掉(xxxx)
            for (ArgChildProduct item : parent.getCategoryDtoList()) {
                // The pattern removes half-width "(...)" and full-width "（...）" groups and any
                // stray closing bracket, so "Bulb(A)" becomes "Bulb" and "Bulb）" becomes "Bulb".
                // Children with a null name keep it and are still added.
                if (item.getName() != null) item.setName(item.getName().replaceAll("\\(.*?\\)|\\)|（.*?）|）", ""));
                if (item.getDataType() == 1) {
                    data.add(new BritetroSectionEntity<>(item, -100, 1));
                }
            }
        } else {
            for (ArgChildProduct item : parent.getCategoryDtoList()) {
                if (item.getName() != null) item.setName(item.getName().replaceAll("\\(.*?\\)|\\)|（.*?）|）", ""));
                data.add(new BritetroSectionEntity<>(item, -100, 1));
            }
        }
        return isNewChannel && hasOldChannel;
    }

    public final void scheduleScan() {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // A task queued before onCleared can still run afterwards, so this check keeps it
                // from starting a new scan.
                if (cleared) {
                    return;
                }
                ScanParameters parameters = ScanParameters.getDefault(false, false);
                parameters.setScanTimeout(10 * 1000);
                MeshController.InstanceHolder.instance.startScan(parameters, Britetro_DeviceListViewModel.this);
            }
        }, 3 * 1000);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cleared = true;
        BleMeshController.getInstance().idle(false);
    }


    @Override
    public void onDeviceFound(AdvertisingDevice device) {
        BleDeviceModel model = new BleDeviceModel(device);
        BleDeviceModel exist = null;
        String address = model.getDevice().getAddress();
        for (BleDeviceModel item : bleDeviceList) {
            if (address.equals(item.getDevice().getAddress())) {
                exist = item;
                break;
            }
        }
        if (exist != null) {
            return;
        }
        String data = ScanRecord.parse(device.scanRecord).getProvisionHex();
        AppLogger.log("mesh scan === uuid = " + data);
        // The config type is byte index 3 of the hex-decoded provisioning data, or 0 when no data
        // was parsed.
        model.setConfigType(TextUtils.isEmpty(data) ? 0: ByteUtils.hexToBytes(data)[3]);

        boolean provisionUuid = ScanRecord.isProvisionUuidString(data);
        boolean partialUuid16 = ScanRecord.isPartialUuid16(data);
        boolean completeLocalName = ScanRecord.isCompleteLocalName(data);
        boolean startsWith0A = !TextUtils.isEmpty(data) && data.startsWith("0A");
        // Only devices whose data passes the provisioning UUID test and fails all three other
        // tests, including a hex string starting with "0A", are kept as mesh devices without Wi-Fi
        // support.
        if (provisionUuid && !partialUuid16 && !completeLocalName && !startsWith0A) {
            model.setMeshUUID(data);
            model.setSupportWifi(false);
            if (TextUtils.isEmpty(model.getDeviceName())) model.setDeviceName("Solvovex mesh");
            bleDeviceList.add(model);
            // postValue is used so the update also works when the callback arrives off the main
            // thread.
            bleDeviceListLiveData.postValue(bleDeviceList);
        }
    }

    @Override
    public void onScanComplete() {
        scheduleScan();
    }

    @Override
    public void onScanFailed(int errorCode) {
        scheduleScan();
    }

    @Override
    public void onScanTimeout() {
        scheduleScan();
    }
}
