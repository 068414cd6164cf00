package ai.solvovex.android.mesh;

import ai.solvovex.android.mesh.ble.BleMeshManager;
import ai.solvovex.android.mesh.ble.UUIDConstants;
import ai.solvovex.android.mesh.ble.bean.AdvertisingDevice;
import ai.solvovex.android.mesh.callback.BleConnectionCallback;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.controller.GattDataController;
import ai.solvovex.android.mesh.params.AutoConnectParameters;
import ai.solvovex.android.mesh.params.ConnectionFilter;
import ai.solvovex.android.mesh.params.GattConnectionParameters;
import ai.solvovex.android.mesh.params.GattOtaParameters;
import ai.solvovex.android.mesh.params.ProvisioningParameters;
import ai.solvovex.android.mesh.params.ScanParameters;
import ai.solvovex.android.mesh.provisioning.ProvisionController;
import ai.solvovex.android.mesh.provisioning.ProvisioningDevice;
import ai.solvovex.android.mesh.transport.AccessMessage;
import ai.solvovex.android.mesh.transport.ApplicationMessage;
import ai.solvovex.android.mesh.transport.Element;
import ai.solvovex.android.mesh.transport.GenericOnOffStatus;
import ai.solvovex.android.mesh.transport.MeshMessage;
import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;
import ai.solvovex.android.mesh.transport.VendorGroupStatusMessage;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.utils.Logger;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.android.mesh.utils.ModelAttrUtils;
import ai.solvovex.android.mesh.vendor.VendorChangeLightRateStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorMatchStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorNetworkInfoStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorOpcode;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import meshnodes.MeshNodes;

/**
 * The app's entry to the BLE mesh: it keeps the network (keys, this provisioner, the nodes), scans,
 * provisions, logs in to a proxy node, sends messages and decodes the statuses that come back,
 * handing each event to the registered callbacks on the main thread. The radio and the nodes below
 * it are the stand-in in stubs/meshnodes.
 */
public class BleMeshController implements MeshNodes.Listener {

    private static final String TAG = "BleMeshController";

    /**
     * What the controller is busy with.
     */
    public enum Mode {
        MODE_IDLE, MODE_SCAN, MODE_PROVISION, MODE_AUTO_CONNECT, MODE_GATT_CONNECTION, MODE_OTA
    }

    public interface ScanResultCallback {
        void onDeviceFound(AdvertisingDevice device);

        void onScanComplete();

        void onScanFailed(int errorCode);

        void onScanTimeout();
    }

    public interface ProvisionCallback {
        void onProvisionFailed(String error);

        void onProvisionSuccess(ProvisionedMeshNode provisionedMeshNode);
    }

    public interface GattConnectCallbackForData {
        void onGattConnectSuccess(GattDataController gattDataController);

        void onGattConnectFailed(String macAddress);
    }

    public interface GattOtaCallback {
        void onGattOtaProgress(int progress);

        void onGattOtaSuccess();

        void onGattOtaFailed(String errMessage);
    }

    public interface ReadRssiCallback {
        void onReadRssi(int rssi);
    }

    private static final BleMeshController INSTANCE = new BleMeshController();

    private final List<SimpleMeshCallBack> statusCallbacks = new CopyOnWriteArrayList<>();

    private final Map<String, MeshNetwork> networks = new HashMap<>();

    private Handler handler;

    private MeshNetwork meshNetwork;

    /** Nodes the app knew before any network was set up; the first network set up takes them. */
    private final List<ProvisionedMeshNode> pendingNodes = new ArrayList<>();

    private Mode actionMode = Mode.MODE_IDLE;

    private int directAddress;

    private Runnable scanEndTask;

    private ProvisionController provisionController;

    private BluetoothDevice provisioningDevice;

    private ProvisionCallback provisionCallback;

    private GattDataController gattDataController;

    private GattConnectCallbackForData gattConnectCallbackForData;

    private GattOtaCallback gattOtaCallback;

    private BleMeshManager otaManager;

    private byte[] otaFirmware;

    /** The last packet of the image sent. */
    private int otaIndex;

    private static final int OTA_PACKET_SIZE = 16;

    private static final long OTA_PACKET_INTERVAL_MS = 20;

    private final Runnable otaPacketTask = this::sendOtaPacket;

    private final List<GattDataController.GattDataCallback> gattDataCallbacks = new CopyOnWriteArrayList<>();

    private BleMeshController() {
    }

    public static BleMeshController getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        MeshNodes.getInstance().setListener(this);
    }

    private Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            MeshNodes.getInstance().setListener(this);
        }
        return handler;
    }

    // ---- network ----

    /**
     * Makes the network of this id, with the configuration's keys and provisioner, the current one.
     * The nodes it knew stay.
     */
    public void setUpMeshNetwork(String networkId, MeshNetworkConfiguration configuration) {
        MeshNetwork old = networks.get(networkId);
        MeshNetwork network = new MeshNetwork(networkId,
                new NetworkKey(0, MeshParserUtils.toByteArray(configuration.netKey)),
                new ApplicationKey(0, MeshParserUtils.toByteArray(configuration.appKey)),
                new Provisioner(configuration.provisionerAddress, configuration.ivIndex, configuration.sequenceNumber));
        if (old != null) {
            for (ProvisionedMeshNode node : old.getNodes()) {
                network.addNode(node);
            }
        }
        for (ProvisionedMeshNode node : pendingNodes) {
            network.addNode(node);
        }
        pendingNodes.clear();
        networks.put(networkId, network);
        meshNetwork = network;
        Logger.d(TAG, "mesh network set up: " + networkId);
    }

    /**
     * Switches to a network that was set up before under this id, with new keys; false when there
     * is none, so that it must be set up from the provisioner's state first.
     */
    public boolean updateNetworkNetKeyAndAppKey(String networkId, String netKey, String appKey) {
        MeshNetwork old = networks.get(networkId);
        if (old == null) {
            return false;
        }
        Provisioner provisioner = old.getProvisioner();
        setUpMeshNetwork(networkId, new MeshNetworkConfiguration.Builder().setNetKey(netKey).setAppKey(appKey)
                .setProvisionerAddress(provisioner.getProvisionerAddress()).setIvIndex(provisioner.getIvIndex())
                .setSequenceNumber(provisioner.getSequenceNumber()).build());
        return true;
    }

    public boolean isSameNetwork(String netKey) {
        if (meshNetwork == null || netKey == null) {
            return false;
        }
        return MeshParserUtils.bytesToHex(meshNetwork.getNetKey(0).getKey()).equalsIgnoreCase(netKey);
    }

    /**
     * The cloud gave this provisioner another address or sequence number.
     */
    public void updateMeshNetwork(int provisionerAddress, int sequenceNumber) {
        if (meshNetwork != null) {
            meshNetwork.getProvisioner().setProvisionerAddress(provisionerAddress);
            meshNetwork.getProvisioner().setSequenceNumber(sequenceNumber);
        }
    }

    public MeshNetwork getMeshNetwork() {
        return meshNetwork;
    }

    /**
     * The application key of the current network, or null before one is set up.
     */
    public ApplicationKey getApplicationKey() {
        return meshNetwork == null ? null : meshNetwork.getAppKey(0);
    }

    public void insertMeshNode(String deviceId, int unicastAddress, byte[] deviceKey, Map<Integer, Element> elements) {
        ProvisionedMeshNode node = new ProvisionedMeshNode(deviceId, unicastAddress, deviceKey, elements);
        if (meshNetwork == null) {
            pendingNodes.add(node);
            return;
        }
        meshNetwork.addNode(node);
    }

    public void clearMeshNode() {
        pendingNodes.clear();
        if (meshNetwork != null) {
            meshNetwork.getNodes().clear();
        }
    }

    /**
     * Called once a node is provisioned: it joins the network and becomes the proxy.
     */
    public void onNodeProvisioned(ProvisionedMeshNode node) {
        if (meshNetwork != null) {
            meshNetwork.addNode(node);
        }
        actionMode = Mode.MODE_IDLE;
        login();
    }

    // ---- callbacks ----

    public void registerStatusCallback(SimpleMeshCallBack callback) {
        if (callback != null && !statusCallbacks.contains(callback)) {
            statusCallbacks.add(callback);
        }
    }

    public void unregisterStatusCallback(SimpleMeshCallBack callback) {
        statusCallbacks.remove(callback);
    }

    // ---- modes ----

    public Mode getActionMode() {
        return actionMode;
    }

    /**
     * Stops scanning, provisioning and connecting; with disconnect the proxy link is dropped too.
     */
    public void idle(boolean disconnect) {
        if (scanEndTask != null) {
            handler().removeCallbacks(scanEndTask);
            scanEndTask = null;
        }
        if (provisionController != null) {
            provisionController.cancel();
            provisionController = null;
        }
        provisioningDevice = null;
        actionMode = Mode.MODE_IDLE;
        if (disconnect) {
            disconnect();
        }
    }

    /**
     * Forgets the network, its nodes and the link.
     */
    public void reset() {
        idle(true);
        networks.clear();
        pendingNodes.clear();
        meshNetwork = null;
    }

    public void scan(ScanParameters parameters, final ScanResultCallback callback) {
        idle(false);
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            handler().post(() -> callback.onScanFailed(-1));
            return;
        }
        actionMode = Mode.MODE_SCAN;
        for (MeshNodes.Advertisement adv : MeshNodes.getInstance().scan(parameters.isProvisioned())) {
            final AdvertisingDevice device = new AdvertisingDevice(remoteDevice(adv.mac), adv.rssi, adv.scanRecord);
            handler().post(() -> callback.onDeviceFound(device));
            if (parameters.isSingle()) {
                break;
            }
        }
        scanEndTask = () -> {
            scanEndTask = null;
            actionMode = Mode.MODE_IDLE;
            callback.onScanTimeout();
        };
        handler().postDelayed(scanEndTask, parameters.getScanTimeout());
    }

    // ---- provisioning ----

    public void startProvision(ProvisioningParameters parameters, ProvisionCallback callback) {
        idle(false);
        actionMode = Mode.MODE_PROVISION;
        provisionController = new ProvisionController(handler());
        provisionController.begin(parameters.provisioningDevice, netKey(), false, callback);
    }

    /**
     * Connects to the device to provision it the short way; the connection callback then hands in
     * the auth key and address through startProvisionV2.
     */
    public void startScanProvisionOptimize(final BluetoothDevice device, final BleConnectionCallback connectionCallback,
                                           ProvisionCallback callback) {
        idle(false);
        actionMode = Mode.MODE_PROVISION;
        provisioningDevice = device;
        provisionCallback = callback;
        if (MeshNodes.getInstance().findByMac(device.getAddress()) == null) {
            handler().post(() -> callback.onProvisionFailed("device not found"));
            return;
        }
        handler().post(() -> connectionCallback.onDeviceConnected(device));
    }

    public void startProvisionV2(byte[] scanRecord, String authKey, int unicastAddress) {
        if (provisioningDevice == null || provisionCallback == null) {
            return;
        }
        ProvisioningDevice device = new ProvisioningDevice(provisioningDevice, scanRecord);
        device.setAuthKey(MeshParserUtils.toByteArray(authKey));
        device.setUnicastAddress(unicastAddress);
        provisionController = new ProvisionController(handler());
        provisionController.begin(device, netKey(), true, provisionCallback);
    }

    public void stopProvisionOptimize() {
        provisionCallback = null;
        idle(false);
    }

    // ---- proxy link ----

    public void autoConnect(AutoConnectParameters parameters) {
        actionMode = Mode.MODE_AUTO_CONNECT;
        login();
    }

    private void login() {
        if (meshNetwork != null) {
            loggedIn(MeshNodes.getInstance().connectProxy(netKey()), true);
        }
    }

    /**
     * A GATT link to a node of the network is a proxy link: the app is logged in through it at once.
     */
    private void loginThrough(String mac) {
        if (meshNetwork != null) {
            loggedIn(MeshNodes.getInstance().connectProxy(netKey(), mac), false);
        }
    }

    /**
     * The proxy at this address (0: none) is the app's link; the callbacks hear of a new one, posted
     * or at once.
     */
    private void loggedIn(final int address, boolean post) {
        if (address == 0 || address == directAddress) {
            return;
        }
        directAddress = address;
        Runnable report = () -> {
            for (SimpleMeshCallBack cb : statusCallbacks) {
                cb.onGattConnectResult(true);
                cb.onConnectChanged(address, true);
            }
        };
        if (post) {
            handler().post(report);
        } else {
            report.run();
        }
    }

    public void disconnect() {
        if (directAddress == 0) {
            return;
        }
        final int address = directAddress;
        directAddress = 0;
        MeshNodes.getInstance().disconnectProxy();
        handler().post(() -> {
            for (SimpleMeshCallBack cb : statusCallbacks) {
                cb.onConnectChanged(address, false);
            }
        });
    }

    public boolean isProxyLogin() {
        return directAddress != 0;
    }

    public int getDirectDeviceAddress() {
        return directAddress;
    }

    public void checkProxyRssi(final ReadRssiCallback callback) {
        final int rssi = MeshNodes.getInstance().getProxyRssi();
        handler().post(() -> callback.onReadRssi(rssi));
    }

    // ---- messages ----

    /**
     * Sends the message to dst through the proxy; false when there is no proxy login or no
     * network.
     */
    public boolean sendMeshMessage(int dst, MeshMessage message) {
        if (!isProxyLogin() || meshNetwork == null) {
            return false;
        }
        if (message.getParameters() == null && message instanceof ApplicationMessage) {
            ((ApplicationMessage) message).assembleMessageParameters();
        }
        Provisioner provisioner = meshNetwork.getProvisioner();
        provisioner.nextSequenceNumber();
        MeshNodes.getInstance().send(netKey(), provisioner.getProvisionerAddress(), dst,
                message.getOpCode(), message.getParameters());
        return true;
    }

    /**
     * Drops messages waiting to be sent; this controller sends each one at once, so there are
     * none.
     */
    public void clearMessage() {
    }

    /**
     * A PDU from a node: decoded into its status class and handed to the callbacks on the main
     * thread.
     */
    @Override
    public void onAccessMessage(final int src, final int dst, int opCode, byte[] params) {
        AccessMessage access = new AccessMessage(src, dst, opCode, params);
        if (opCode == GenericOnOffStatus.OP_CODE) {
            final GenericOnOffStatus status = new GenericOnOffStatus(access);
            handler().post(() -> {
                for (SimpleMeshCallBack cb : statusCallbacks) {
                    cb.onSigStatusMessage(src, dst, status);
                }
            });
        } else if (opCode == VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value && params != null && params.length > 1) {
            final VendorStatusMessage status = vendorStatus(access);
            handler().post(() -> {
                for (SimpleMeshCallBack cb : statusCallbacks) {
                    cb.onVendorStatusMessage(src, status);
                }
            });
        } else {
            Logger.d(TAG, "unknown mesh message from " + src + ": " + Integer.toHexString(opCode));
        }
    }

    /**
     * The status class that parses this attribute's value.
     */
    public static VendorStatusMessage vendorStatus(AccessMessage access) {
        switch (ModelAttrUtils.getModelAttr(access.getParameters())) {
            case VendorMeshMessage.ON_OFF:
                return new VendorOnOffStatusMessage(access);
            case VendorMeshMessage.GROUP_ADD:
            case VendorMeshMessage.GROUP_DELETE:
                return new VendorGroupStatusMessage(access);
            case VendorMeshMessage.REMOTE_CONTROL_MATCH:
                return new VendorMatchStatusMessage(access);
            case VendorMeshMessage.CHANGE_LIGHT_RATE:
                return new VendorChangeLightRateStatusMessage(access);
            case VendorMeshMessage.NETWORK_INFO:
                return new VendorNetworkInfoStatusMessage(access);
            default:
                return new VendorStatusMessage(access);
        }
    }

    // ---- GATT data and OTA ----

    public void startGattConnection(GattConnectionParameters parameters) {
        final BleMeshManager manager = manager(parameters.filter);
        actionMode = Mode.MODE_GATT_CONNECTION;
        final boolean ok = manager.connect();
        handler().post(() -> {
            for (SimpleMeshCallBack cb : statusCallbacks) {
                cb.onGattConnectResult(ok);
            }
        });
    }

    public void startGattForSendData(GattConnectionParameters parameters, GattConnectCallbackForData callback) {
        gattConnectCallbackForData = callback;
        final BleMeshManager manager = manager(parameters.filter);
        actionMode = Mode.MODE_GATT_CONNECTION;
        handler().post(() -> {
            GattConnectCallbackForData cb = gattConnectCallbackForData;
            if (!manager.connect()) {
                if (cb != null) {
                    cb.onGattConnectFailed(manager.getMac());
                }
                return;
            }
            if (gattDataController != null) {
                gattDataController.release();
            }
            gattDataController = new GattDataController(manager);
            // the link agrees on the nodes' MTU, and the node's notifications reach the data callbacks
            gattDataController.setValidateMtu(MeshNodes.MTU);
            manager.notificationListener = gattDataController::onReceivedData;
            for (GattDataController.GattDataCallback dataCallback : gattDataCallbacks) {
                gattDataController.registerCallback(dataCallback);
            }
            gattDataController.onConnected();
            loginThrough(manager.getMac());
            if (cb != null) {
                cb.onGattConnectSuccess(gattDataController);
            }
        });
    }

    public void setGattConnectCallbackForData(GattConnectCallbackForData callback) {
        gattConnectCallbackForData = callback;
    }

    public void registerGattDataCallback(GattDataController.GattDataCallback callback) {
        if (!gattDataCallbacks.contains(callback)) {
            gattDataCallbacks.add(callback);
        }
        if (gattDataController != null) {
            gattDataController.registerCallback(callback);
        }
    }

    public void unregisterGattDataCallback(GattDataController.GattDataCallback callback) {
        gattDataCallbacks.remove(callback);
        if (gattDataController != null) {
            gattDataController.unregisterCallback(callback);
        }
    }

    public void setGattOtaCallback(GattOtaCallback callback) {
        gattOtaCallback = callback;
    }

    /**
     * Connects to the node and asks for its version on the OTA characteristic; the node's answer
     * reaches the status callbacks, which go on with sendOtaStartCommand or, when the node is up to
     * date, cancelCheckStartCommandTimerTask.
     */
    public void startGattOta(GattOtaParameters parameters) {
        actionMode = Mode.MODE_OTA;
        otaManager = manager(parameters.filter);
        otaFirmware = parameters.firmware;
        otaIndex = 0;
        if (!otaManager.connect()) {
            otaFailed("device not found");
            return;
        }
        writeOta(otaManager, 0xFF00, 0, new byte[0]);
    }

    /**
     * Sends the image in packets from this index on, one per write interval, with the progress to
     * the OTA callback; after the last one the end, which the node confirms on the characteristic.
     */
    public void sendOtaStartCommand(int index) {
        otaIndex = index - 1;
        handler().removeCallbacks(otaPacketTask);
        handler().post(otaPacketTask);
    }

    private void sendOtaPacket() {
        BleMeshManager manager = otaManager;
        if (manager == null || !manager.isConnected()) {
            return;
        }
        int count = (otaFirmware.length + OTA_PACKET_SIZE - 1) / OTA_PACKET_SIZE;
        int index = ++otaIndex;
        if (index >= count) {
            otaManager = null;
            actionMode = Mode.MODE_IDLE;
            if (gattOtaCallback != null) {
                gattOtaCallback.onGattOtaSuccess();
            }
            writeOta(manager, 0xFF02, count, new byte[0]);
            return;
        }
        int from = index * OTA_PACKET_SIZE;
        writeOta(manager, 0xFF01, index, Arrays.copyOfRange(otaFirmware, from, Math.min(from + OTA_PACKET_SIZE, otaFirmware.length)));
        if (gattOtaCallback != null) {
            gattOtaCallback.onGattOtaProgress((index + 1) * 100 / count);
        }
        handler().postDelayed(otaPacketTask, OTA_PACKET_INTERVAL_MS);
    }

    /**
     * The node asked to go on after this packet index.
     */
    public void resetGattOtaIndex(int index) {
        otaIndex = index;
    }

    /**
     * The node already runs the new version: no image is sent.
     */
    public void cancelCheckStartCommandTimerTask() {
        if (otaManager != null) {
            otaManager.disconnect();
        }
        otaManager = null;
        actionMode = Mode.MODE_IDLE;
    }

    public void stopGattOta() {
        cancelCheckStartCommandTimerTask();
    }

    /**
     * Writes opcode, index and data to the OTA characteristic and hands what the node notifies to
     * the status callbacks.
     */
    private void writeOta(BleMeshManager manager, int opCode, int index, byte[] data) {
        byte[] pdu = new byte[4 + data.length];
        pdu[0] = (byte) opCode;
        pdu[1] = (byte) (opCode >> 8);
        pdu[2] = (byte) index;
        pdu[3] = (byte) (index >> 8);
        System.arraycopy(data, 0, pdu, 4, data.length);
        final byte[] notification = manager.writeOta(pdu);
        if (notification != null) {
            handler().post(() -> {
                for (SimpleMeshCallBack cb : statusCallbacks) {
                    cb.onGattUnKnowMeshMessage(UUIDConstants.CHARACTERISTIC_UUID_OTA, notification);
                }
            });
        }
    }

    private void otaFailed(final String message) {
        actionMode = Mode.MODE_IDLE;
        handler().post(() -> {
            if (gattOtaCallback != null) {
                gattOtaCallback.onGattOtaFailed(message);
            }
        });
    }

    // ---- helpers ----

    private byte[] netKey() {
        return meshNetwork == null ? null : meshNetwork.getNetKey(0).getKey();
    }

    /**
     * A GATT manager for the node the filter names: a mac (or the first of a list), or a mesh
     * address.
     */
    private BleMeshManager manager(ConnectionFilter filter) {
        Object target = filter.target;
        if (target instanceof List && !((List<?>) target).isEmpty()) {
            target = ((List<?>) target).get(0);
        }
        if (filter.type == ConnectionFilter.TYPE_MAC_ADDRESS) {
            return new BleMeshManager(String.valueOf(target), 0);
        }
        int address = target instanceof Number ? ((Number) target).intValue() : 0;
        for (MeshNodes.Node node : MeshNodes.getInstance().getNodes()) {
            if (node.isProvisioned() && node.address == address) {
                return new BleMeshManager(node.mac, address);
            }
        }
        return new BleMeshManager(null, address);
    }

    private BluetoothDevice remoteDevice(String mac) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }
}
