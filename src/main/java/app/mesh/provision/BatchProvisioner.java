/*
 * Provisions a list of BLE mesh devices one at a time, using the list position in index to select
 * the matching entries of pendingDevices, provisionParams and results. start2 sends one batch
 * request for provisioning parameters and passes this instance to the request's callback.
 * provisionNext starts a scan and connect for the current device and arms a timeout. The connect,
 * provisioning and status callbacks then call onDeviceSuccess or onDeviceFailed, and both of those
 * call provisionNext again. stop ends the run for good, because it quits the handler thread.
 */
package app.mesh.provision;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.BleConnectionCallback;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.device.api.HouseManager;
import app.home.helper.NetworkUtils2;
import app.home.helper.ScanRecord;
import app.mesh.group.MeshController;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import app.device.mesh.provision.ProvisionListener;
import app.smartconfig.broadcast.Md5Utils;
import app.storage.prefs.PreferenceStore;
import app.text.TextHelper;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

/**
 * 批量配网
 */
public class BatchProvisioner implements BleConnectionCallback, BleMeshController.ProvisionCallback {

    /**
     * Runs only the per-device timeout task; once stop() quits handlerThread, this instance cannot
     * start another batch.
     */
    public Handler handler;
    public HandlerThread handlerThread;

    // 网关网络信息
    public String ssid;
    /**
     * When ssid is empty and the node is not a gateway, onProvisionSuccess asks the node for
     * version or status instead of sending Wi-Fi settings.
     */
    public String password;

    public ProvisionListener listener;
    /**
     * pendingDevices, provisionParams and results are all read with the same index, so the second
     * and third must be filled in the same order as this list before provisionNext runs.
     */
    public List<BleDeviceModel> pendingDevices;
    public List<String> macs;
    public List<ArgMeshProvisionParams> provisionParams;
    public List<DeviceResultModel> results;

    public SimpleMeshCallBack meshCallback;

    // 当前正在配置的设备
    public BleDeviceModel currentDevice;
    public DeviceResultModel currentResult;
    public String deviceAddress;
    /**
     * Position in pendingDevices; it moves forward only after a success or after a device's second
     * failure.
     */
    public int index;

    // 记录配网失败的节点，方便重新配网
    public List<BleDeviceModel> retryDevices;
    public ProvisionedMeshNode provisionedNode;
    public PreferenceStore prefs;
    /**
     * Set by stop(); provisionNext checks it and returns, so late callbacks start no further work.
     */
    public boolean stopped;

    /**
     * Registers a MeshStatusCallback holding this instance, so vendor status replies reach the
     * batch until stop() unregisters it.
     */
    public BatchProvisioner() {
        handlerThread = new HandlerThread("batch_provision_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        meshCallback = new MeshStatusCallback(this);
        BleMeshController.getInstance().registerStatusCallback(meshCallback);
        prefs = new PreferenceStore(MainApplication.instance, "SP_NAME_MESH_DATA");
    }

    /**
     * Writes each byte as an unsigned decimal of at least two digits, e.g. {1, 2, 200} gives
     * "0102200"; null gives "".
     */
    public final String toDecimalString(byte[] versions) {
        StringBuilder statusValue = new StringBuilder();
        // 转成十进制
        if (versions != null) {
            for (byte b : versions) {
                statusValue.append(String.format("%02d", b & 0xFF));
            }
        }
        return statusValue.toString();
    }

    /**
     * Resets index and stopped for a new run; with a null or empty list it returns before any
     * request and the listener is never called.
     */
    public void start2(List<BleDeviceModel> devices, String ssid, String password, ProvisionListener listener) {

        this.listener = listener;
        this.ssid = ssid;
        this.password = password;
        index = 0;
        this.pendingDevices = devices;
        stopped = false;
        if (pendingDevices == null || pendingDevices.isEmpty()) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        macs = new ArrayList<>();
        for (int i = 0; i < pendingDevices.size(); i++) {
            BleDeviceModel model = pendingDevices.get(i);
            sb.append(model.getMeshUUID()).append(",");

            // 记录所有mac地址
            macs.add(model.getDevice().getAddress());
        }

        // Drops the trailing comma, e.g. "u1,u2," becomes "u1,u2"; the empty-list return above
        // prevents a negative length.
        String macString = sb.substring(0, sb.length() - 1);
        String houseId = HouseManager.getInstance().currentHouseId;
        int floorIndex = HouseManager.getInstance().currentFloor;
        DeviceListCallback callback = new DeviceListCallback(this);
        // 发起获取密钥请求
        MeshController.InstanceHolder.instance.meshRequest.fetchBatchMeshProvisionParams(houseId, floorIndex, macString, callback);
    }

    /**
     * Picks pendingDevices[index]. Once past the end, it takes the first device left in
     * retryDevices and resets index to that device's position, so params and results line up
     * again. When no device is left it reports onComplete(true) even if some devices failed, then
     * stops.
     */
    public final void provisionNext() {

        // 已经终止了，不作后续操作
        if (stopped) return;

        BleDeviceModel model = null;
        if (index < pendingDevices.size()) {
            model = pendingDevices.get(index);
        } else {
            // 如果还有配网失败的设备，执行重新配网
            if (retryDevices != null && !retryDevices.isEmpty()) {
                model = retryDevices.get(0);
                index = pendingDevices.indexOf(model);
                AppLogger.debug("重试配网 === " + index);
            }
        }

        // 执行完毕
        if (model == null) {
            AppLogger.debug("配网完成 ===== ");
            if (listener != null) {
                listener.onComplete(true);
            }
            stop();
            return;
        }

        // Must come before the scan because every later callback writes into currentResult.
        currentResult = results.get(index);
        currentDevice = model;

        // 开始配网
        BleMeshController.getInstance().startScanProvisionOptimize(model.getDevice().device, this, this);

        // Timeout in milliseconds: 60000 normally, 12000 for simplified provisioning.
        int delay = 60000;
        // 简化版，倒计时时间缩短
        if (model.isSimplifyProvision()) {
            delay = 12000;
        }

        // The same timeoutTask instance is removed in onDeviceSuccess, onDeviceFailed and stop(),
        // which cancels it.
        handler.postDelayed(timeoutTask, delay);
    }

    public Runnable timeoutTask = new TimeoutTask(this);

    public void stop() {
        BleMeshController.getInstance().unregisterStatusCallback(meshCallback);
        BleMeshController.getInstance().stopProvisionOptimize();
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
    }

    @Override
    public void onDeviceConnected(BluetoothDevice bluetoothDevice) {
        deviceAddress = bluetoothDevice.getAddress();

        // 查找对应的配对密钥
        ArgMeshProvisionParams params = provisionParams.get(index);// 与设备列表顺序一致
        // Reads the key and address for the device at index; an empty key is handled as a device
        // failure.
        String authKey = params.getAuthKey();
        int meshAddress = params.getUnicastAddressVo().getPrimaryAddress();

        // The device's scan record bytes are passed as the mesh UUID argument.
        byte[] meshUUID = pendingDevices.get(index).getDevice().scanRecord;
        if (!TextUtils.isEmpty(authKey)) {
            // 开始配网
            BleMeshController.getInstance().startProvisionV2(meshUUID, authKey, meshAddress);
        } else {
            AppLogger.error("找不到对应的authKey");
            onDeviceFailed();
        }
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice bluetoothDevice) {

    }

    @Override
    public void onProvisionFailed(String s) {
        // Uses the same retry handling as a missing auth key.
        onDeviceFailed();
    }

    @Override
    public void onProvisionSuccess(ProvisionedMeshNode provisionedMeshNode) {
        currentResult.setDeviceKey(MeshParserUtils.bytesToHex(provisionedMeshNode.getDeviceKey()));
        AppLogger.debug("收到 v2，配网完成 ==== " + provisionedMeshNode.getUnicastAddress());
        provisionedNode = provisionedMeshNode;
        // getMeshAddress() must hold a decimal number, or parseInt throws here.
        int destAddr = Integer.parseInt(currentResult.getMeshAddress());

        // 根据是否有配网传进来的ssid进行后续操作
        if (provisionedMeshNode.isSimplifyProvision()) {
            // A simplified node with no SSID that is not a gateway gets a full-version request; in
            // every other case the Wi-Fi and server settings are sent.
            if (TextUtils.isEmpty(ssid) && !currentResult.isGatewayNode()) {
                // 当前节点是普通节点，请求全版本号
                requestFullVersion(destAddr);
            } else {
                // 发送网关信息
                sendGatewayConfig(provisionedMeshNode.getUnicastAddress());
            }
        } else {
            // A full node in the same case is asked for its status with attribute 4104.
            if (TextUtils.isEmpty(ssid) && !currentResult.isGatewayNode()) {
                // 完整版，请求设备状态
                MeshController.InstanceHolder.instance.send(destAddr, 4104, 2, false);
            } else {
                // 完整版，发送网关信息
                sendGatewayConfig(provisionedMeshNode.getUnicastAddress());
            }
        }
    }

    /**
     * 请求全版本号
     *
     * @param destAddr 目标地址
     */
    public final void requestFullVersion(int destAddr) {
        AppLogger.debug("发送指令获取到全版本号 ==== " + destAddr);
        // Sends a get with attribute 4179 to the node's unicast address.
        MeshController.InstanceHolder.instance.get(destAddr, 4179, false);
    }

    /**
     * On a device's first failure it joins retryDevices but index stays the same, so provisionNext
     * starts the same device again at once. On the second failure it is removed, reported through
     * onFailure, and index advances.
     */
    public final void onDeviceFailed() {
        handler.removeCallbacks(timeoutTask);

        // 记录配网失败的节点
        if (retryDevices == null) {
            retryDevices = new ArrayList<>();
        }

        // 要是重试两次，就不再加到列表中了
        if (retryDevices.contains(currentDevice)) {
            retryDevices.remove(currentDevice);
            if (listener != null) {
                listener.onFailure(currentDevice);
            }
            index++;
        } else {
            retryDevices.add(currentDevice);
        }

        // Puts the mesh controller back to idle before the next device starts.
        BleMeshController.getInstance().idle(false);
        provisionNext();
    }

    /**
     * Sends attribute 32772 to the node, cancels the timeout, reports success and bumps the
     * per-house light counter for matching device ids. It then clears the device from retryDevices
     * and moves to the next index.
     */
    public final void onDeviceSuccess(DeviceResultModel model) {
        int meshAddress = Integer.parseInt(currentResult.getMeshAddress());
        MeshController.InstanceHolder.instance.send(meshAddress, 32772, "", false);
        handler.removeCallbacks(timeoutTask);
        if (listener != null) {
            listener.onSuccess(currentDevice, model);
        }
        BleMeshController.getInstance().idle(false);
        if (ScanRecord.isCompleteUuid16(model.getDeviceId()) || ScanRecord.isPartialUuid32(model.getDeviceId())) {
            // 累计当前家庭配网灯的数量
            String currentHouseId = HouseManager.getInstance().currentHouseId;
            int count = prefs.getInt("KEY_MESH_PROVISION_LIGHT_COUNT" + currentHouseId);
            // The counter is read, incremented by one and written back with apply(), so the write
            // is asynchronous.
            prefs.editor.putInt(TextHelper.concatTwoStrings("KEY_MESH_PROVISION_LIGHT_COUNT", currentHouseId), count + 1);
            prefs.editor.apply();
        }
        if (retryDevices != null) {
            retryDevices.remove(currentDevice);
        }
        index++;
        provisionNext();
    }

    /**
     * The token is the decimal string of a random 128-bit number, MD5-hashed to upper case and
     * stored on currentResult. The controller then sends it to the node together with ssid,
     * password, the service location and the BSSID.
     */
    public final void sendGatewayConfig(int meshAddress) {
        String tokenStr = new BigInteger(128, new SecureRandom()).toString();
        String token = Md5Utils.md5Upper(tokenStr);

        currentResult.setRandom(token);

        // 配网service获取
        ArgSessionManager sessionManager = ArgSessionManager.sharedInstance();
        ArgSystemSettings.ServiceLocation location = sessionManager.getSystemSettings().serviceLocation;
        String bssid = NetworkUtils2.getWifiBssid(MainApplication.instance);
        AppLogger.debug("mesh gateway config : location = " + location.getValue() + "  &&& token = " + token + " &&& bssid = " + bssid);
        // If no Wi-Fi BSSID is available, "1" is sent in its place.
        if (TextUtils.isEmpty(bssid)) bssid = "1";
        // This local index holds the floor net id and hides the device-position field within this
        // method.
        int index = HouseManager.getInstance().getFloorNetId();
        MeshController.InstanceHolder.instance.sendWifiReset(meshAddress, ssid, password, location.getValue(), token, bssid, index);
    }

}
