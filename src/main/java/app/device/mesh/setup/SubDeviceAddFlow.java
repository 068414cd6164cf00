/*
 * Adds the child devices behind one gateway node as a message-driven state machine on its own
 * HandlerThread. MSG_QUERY_COUNT reads attribute 0x1047 from the parent, and the reply's first
 * byte gives the number of devices. For each index, MSG_QUERY_SLOT asks attribute 0x1049 for that
 * slot. Product info is then looked up or taken from the cache, an address is fetched from the
 * server, MSG_ASSIGN_ADDR writes it to the device, the acknowledgement triggers MSG_BIND_DEVICE,
 * and BindCallback moves on to the next index. Mesh steps arm a 5-second timeoutRunnable that a
 * matching reply cancels, and the step field tells meshCallback which reply is currently accepted.
 */
package app.device.mesh.setup;

import app.text.TextHelper;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorGetMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorSetMeshMessage;
import ai.solvovex.app.britetro.configuration.data.model.ACGatewayAddSubDeviceModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.device.api.ObjectListenerCallback;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.device.api.PassThroughObserver;
import app.device.api.ProductInfoCallback2;
import app.device.api.ProductInfoObserver;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.mesh.group.MeshController;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshAddress;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class SubDeviceAddFlow {
    /**
     * This is one shared instance: scheduleTimeout posts it and cancelPendingPoll removes it.
     * Because it is the same object, removeCallbacks clears every pending copy.
     */
    public final Runnable timeoutRunnable;
    /**
     * The add in progress. Its parent mesh address is the target of every mesh message, and its
     * room id and parent id go into the bind request.
     */
    public ACGatewayAddSubDeviceModel subDeviceModel;
    /**
     * Each model given to startAddingSubDevice is appended here. Nothing in this class removes
     * entries.
     */
    public final CopyOnWriteArrayList<ACGatewayAddSubDeviceModel> pendingDevices;
    /**
     * adding is true from startAddingSubDevice until MSG_FLOW_DONE or MSG_COMMAND_TIMEOUT is
     * handled. ready is cleared at start and set only when a disconnect happens during adding.
     */
    public boolean adding;
    public boolean ready;
    /**
     * deviceCount comes from the 0x1047 reply and lies between 0 and 255. pollCount is the 1-based
     * index of the slot being processed.
     */
    public int deviceCount;
    public int pollCount;
    /**
     * Holds the current STEP_ value. Replies with attributes 0x1049 and 0x104B are acted on only
     * when step has the matching value.
     */
    public int step;
    public final DeviceRepository2 repository;
    public int meshAddress;
    /**
     * The first two bytes of the slot reply, copied into bytes 2 and 3 of the address-assignment
     * message.
     */
    public byte[] statusBytes;
    /**
     * slotId is the low nibble of byte 0, so it ranges from 0 to 15. slotId1 is byte 1 taken as a
     * signed byte, so 0xFF becomes -1.
     */
    public int slotId;
    public int slotId1;
    /**
     * The high nibble of reply byte 0. For example, 0x3A gives type 3 and slotId 10; the & 0xF
     * drops the sign bits that >> brings in.
     */
    public int childDeviceType;
    /**
     * The reply's raw params without their first byte. This field is left unchanged when a reply
     * carries no raw params.
     */
    public byte[] propertyRawData;
    /**
     * Keyed by child device type. The flow is a singleton, so entries stay across devices and
     * across runs, and repeat types skip the product request.
     */
    public final Map<Integer, ArgDeviceProductInfo> productInfoCache = new HashMap<>();
    /**
     * Bound to handlerThread's looper, so every handleMessage call runs one at a time on that
     * thread.
     */
    public final Handler handler;
    public final HandlerThread handlerThread;
    /**
     * The mesh callback's type; its timeout task restarts the add through outer.
     */
    public abstract class TimeoutCallback extends SimpleMeshCallBack {
        public final SubDeviceAddFlow outer = SubDeviceAddFlow.this;
    }

    /**
     * Registered with MeshController in the constructor, so it receives connection and vendor
     * events for the whole life of the singleton.
     */
    public final SimpleMeshCallBack meshCallback = new TimeoutCallback() {
        @Override
        public void onConnectChanged(int result, boolean toConnect) {
            super.onConnectChanged(result, toConnect);
            // 判断连接结果是否成功
            if (result != 0) {
                return;
            }
            // A successful connect schedules SubDeviceTimeoutTask after 1 second only when ready
            // is true, which means a disconnect happened during adding. A disconnect during adding
            // cancels the pending timeout and sets ready.
            if (toConnect) {
                if (!ready) {
                    return;
                }
                handler.postDelayed(new SubDeviceTimeoutTask(this), 1000L);
            } else {
                if (adding) {
                    cancelPendingPoll(SubDeviceAddFlow.this);
                    ready = true;
                }
            }
        }

        @Override
        public void onVendorStatusMessage(int errorCode, VendorStatusMessage vendorStatusMessage) {
            super.onVendorStatusMessage(errorCode, vendorStatusMessage);
            LogUtils.a(TextHelper.newBuilderWithString("收到mesh消息 =====  ").append(ConvertUtils.bytes2HexString(vendorStatusMessage.getParams())).toString());
            // Attribute 0x1047 is the reply to the device-count query sent by MSG_QUERY_COUNT.
            if (vendorStatusMessage.getModelAttr() == 0x1047) {
                // 判断返回的数据是否正确
                byte[] params = vendorStatusMessage.getStatusValue();
                if (params == null || params.length <= 0) {
                    return;
                }
                cancelPendingPoll(SubDeviceAddFlow.this);
                // 获取到设备数量
                deviceCount = params[0] & 0xff;
                LogUtils.a(TextHelper.newBuilderWithString("获取到设备总数 ： ").append(deviceCount).toString());
                // 开始遍历添加
                if (deviceCount > 0) {
                    Message.obtain(handler, FlowHandler.MSG_POLL_NEXT_DEVICE).sendToTarget();
                } else {
                    LogUtils.a("添加流程完成====设备数为0");
                    Message.obtain(handler, FlowHandler.MSG_FLOW_DONE).sendToTarget();
                }
            } else if (vendorStatusMessage.getModelAttr() == 0x1049) {
                // 判断返回的数据是否正确
                byte[] params = vendorStatusMessage.getStatusValue();
                if (params == null) {
                    return;
                }
                // A slot reply is accepted only at STEP_AWAIT_SLOT and only with at least 5 bytes.
                // A shorter reply is ignored and the timeout stays armed.
                if (step == FlowHandler.STEP_AWAIT_SLOT && params.length >= 5) {
                    cancelPendingPoll(SubDeviceAddFlow.this);
                    childDeviceType = (params[0] >> 4) & 0xF;
                    slotId = params[0] & 0xF;
                    slotId1 = params[1];
                    statusBytes = Arrays.copyOfRange(params, 0, 2);
                    byte[] rawData = vendorStatusMessage.getParams();
                    if (rawData != null && rawData.length > 0) {
                        // Skips the first raw byte, so 6 raw bytes leave 5 bytes of property data.
                        propertyRawData = Arrays.copyOfRange(rawData, 0x01, rawData.length);
                    }
                    Message.obtain(handler, FlowHandler.MSG_REQUEST_PRODUCT).sendToTarget();
                } else if (step == FlowHandler.STEP_ASSIGN_ADDR) {
                    cancelPendingPoll(SubDeviceAddFlow.this);
                    Message.obtain(handler, FlowHandler.MSG_BIND_DEVICE).sendToTarget();
                }
            } else if (vendorStatusMessage.getModelAttr() == 0x104B) {
                // A 0x104B reply cancels the timeout at any step, but it only moves the flow
                // forward at STEP_EXCHANGE_ADDR or STEP_BIND_CALLBACK.
                cancelPendingPoll(SubDeviceAddFlow.this);
                if (step == FlowHandler.STEP_EXCHANGE_ADDR) {
                    Message.obtain(handler, FlowHandler.MSG_ADD_CONFIRMED).sendToTarget();
                } else if (step == FlowHandler.STEP_BIND_CALLBACK) {
                    // Advances directly on the thread that delivers the callback, instead of
                    // posting MSG_POLL_NEXT_DEVICE.
                    pollNextDevice();
                }
            }
        }
    };

    /**
     * Private, so the instance in Holder is the only flow. The flow registers its mesh callback
     * and starts its handler thread once.
     */
    private SubDeviceAddFlow() {
        super();
        timeoutRunnable = new CommandTimeoutTask(this);
        MeshController.InstanceHolder.instance.addCallback(meshCallback);
        repository = DeviceRepository2.getInstance();
        handlerThread = new HandlerThread("ac-gateway-add");
        handlerThread.start();
        handler = new FlowHandler(handlerThread.getLooper());
        pendingDevices = new CopyOnWriteArrayList<>();
    }

    /**
     * Removes only timeoutRunnable. Messages already queued on the handler still run.
     */
    public static void cancelPendingPoll(SubDeviceAddFlow input) {
        input.handler.removeCallbacks(input.timeoutRunnable);
    }

    /**
     * pollCount is raised before the check, so indices are 1-based. With deviceCount 2, the first
     * two calls query slots 1 and 2, and the third sends MSG_FLOW_DONE.
     */
    public final void pollNextDevice() {
        pollCount++;
        LogUtils.a(TextHelper.newBuilderWithString("开始轮轮询添加 === ").append(pollCount).toString());
        if (pollCount <= deviceCount) {
            Message.obtain(handler, FlowHandler.MSG_QUERY_SLOT).sendToTarget();
        } else {
            Message.obtain(handler, FlowHandler.MSG_FLOW_DONE).sendToTarget();
        }
    }

    /**
     * The input is the product key. On success, the primary address is stored in meshAddress and
     * also sent as msg.obj. On failure, this device is skipped through MSG_POLL_NEXT_DEVICE.
     */
    public final void requestBroadcastAddress(String input) {
        LogUtils.a(TextHelper.concatStringObject("申请单播地址 === ", input));
        String houseId1 = HouseManager.getInstance().currentHouseId;
        MeshController.InstanceHolder.instance.meshRequest.fetchMeshAddress(houseId1, input, new ListenerCallback<>(new SimpleResultCallback() {
            @Override
            public void onFailure(int code, String errorMessage) {
                LogUtils.a(TextHelper.concatStringObject("申请单播地址失败 === ", errorMessage));
                Message.obtain(handler, FlowHandler.MSG_POLL_NEXT_DEVICE).sendToTarget();
            }

            @Override
            public void onSuccess(Object output) {
                ArgMeshAddress address = (ArgMeshAddress) output;
                LogUtils.a(TextHelper.newBuilderWithString("申请单播地址成功 === ").append(address.getPrimaryAddress()).toString());
                meshAddress = address.getPrimaryAddress();
                // The int is autoboxed to an Integer here, and MSG_ASSIGN_ADDR unboxes it with an
                // (int) cast.
                Message.obtain(handler, FlowHandler.MSG_ASSIGN_ADDR, address.getPrimaryAddress()).sendToTarget();
            }
        }));
    }

    /**
     * Resets step, pollCount and ready, then queues the count query. deviceCount is not reset
     * here; the next 0x1047 reply overwrites it.
     */
    public void startAddingSubDevice(ACGatewayAddSubDeviceModel input) {
        step = 0;
        pollCount = 0;
        pendingDevices.add(input);
        subDeviceModel = input;
        ready = false;
        adding = true;
        Message.obtain(handler, FlowHandler.MSG_QUERY_COUNT).sendToTarget();
    }

    public final void scheduleTimeout() {
        // 5000 ms for the node to answer. A reply handled by meshCallback cancels it through
        // cancelPendingPoll.
        handler.postDelayed(timeoutRunnable, 5 * 1000);
    }

    public static class Holder {
        /**
         * Created when the JVM initialises Holder, the first time Holder.instance is used.
         */
        public static SubDeviceAddFlow instance = new SubDeviceAddFlow();
    }

    /**
     * STEP_ values are stored in step, and MSG_ values arrive as msg.what. The two number ranges
     * overlap but are never compared with each other.
     */
    public class FlowHandler extends Handler {

        public static final int STEP_POLL_COUNT = 1;
        public static final int STEP_AWAIT_SLOT = 3;
        public static final int STEP_REQUEST_PRODUCT = 4;
        public static final int STEP_ASSIGN_ADDR = 5;
        public static final int STEP_BIND_DEVICE = 6;
        public static final int STEP_EXCHANGE_ADDR = 7;
        public static final int STEP_BIND_CALLBACK = 8;
        public static final int MSG_COMMAND_TIMEOUT = 0x22;
        public static final int MSG_QUERY_COUNT = 1;
        public static final int MSG_POLL_NEXT_DEVICE = 2;
        public static final int MSG_QUERY_SLOT = 3;
        public static final int MSG_REQUEST_PRODUCT = 4;
        public static final int MSG_ASSIGN_ADDR = 5;
        public static final int MSG_BIND_DEVICE = 6;
        public static final int MSG_ADD_CONFIRMED = 8;
        public static final int MSG_FLOW_DONE = 9;

        public FlowHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COMMAND_TIMEOUT: {
                    // A timeout and normal completion end the same way: adding is cleared and
                    // EventBus subscribers get a DeviceUpdateEvent.
                    adding = false;
                    EventBus.getDefault().post(new DeviceUpdateEvent());
                    break;
                }
                case MSG_FLOW_DONE:
                    adding = false;
                    EventBus.getDefault().post(new DeviceUpdateEvent());
                    break;
                case MSG_QUERY_COUNT: {
                    LogUtils.a("准备获取设备总数");
                    step = STEP_POLL_COUNT;
                    MeshController.InstanceHolder.instance.get(subDeviceModel.getParentMeshAddress(), 0x1047, false);
                    scheduleTimeout();
                    break;
                }
                case MSG_POLL_NEXT_DEVICE:
                    pollNextDevice();
                    break;
                case MSG_QUERY_SLOT: {
                    step = STEP_AWAIT_SLOT;
                    int i = pollCount;
                    step = STEP_AWAIT_SLOT;
                    LogUtils.a(TextHelper.newBuilderWithString("准备获取空调参数 === ").append(pollCount).toString());
                    // 后两字节为当前轮询序号（高位在前）
                    byte[] bArr = new byte[4];
                    // For example, pollCount 3 gives the hex 00000003 and pollCount 300 gives
                    // 0000012C; bytes 0 and 1 stay zero.
                    bArr[2] = (byte) ((i >> 8) & 0xFF);
                    bArr[3] = (byte) (i & 0xFF);
                    MeshController mesh = MeshController.InstanceHolder.instance;
                    int parentMeshAddress = subDeviceModel.getParentMeshAddress();
                    String hex = ConvertUtils.bytes2HexString(bArr);
                    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
                    // With no application key, no query is sent, but the timeout below is still
                    // armed.
                    if (applicationKey != null) {
                        mesh.sendMessage(parentMeshAddress,
                                new VendorGetMeshMessage(applicationKey, parentMeshAddress, 0x1049, hex), false);
                    }
                    scheduleTimeout();
                    break;
                }
                case MSG_REQUEST_PRODUCT: {
                    LogUtils.a(TextHelper.newBuilderWithString("获取productKey === ").append(childDeviceType).toString());
                    step = STEP_REQUEST_PRODUCT;
                    // On a cache hit, the HTTP lookup is skipped and the flow goes straight to the
                    // address request. The return acts like break, because nothing follows the
                    // switch.
                    if (productInfoCache.containsKey(childDeviceType) && productInfoCache.get(childDeviceType) != null) {
                        requestBroadcastAddress(productInfoCache.get(childDeviceType).getProductKey());
                        return;
                    }
                    int type = childDeviceType;
                    ProductInfoCallback callback = new ProductInfoCallback(SubDeviceAddFlow.this);
                    DeviceRepository2 repo = repository;
                    DeviceRepository req = repo.requester;
                    ProductInfoCallback2 callback2 = new ProductInfoCallback2(repo, callback);
                    ArgHTTPClient client = ArgHTTPClient.userServiceClient();
                    String url = "/api/oem_app/product/getInfo";
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("childDeviceType", type);
                    // No timeout is armed for this HTTP step. Progress relies on
                    // ProductInfoCallback being reached through the wrapper callbacks.
                    client.sServerInstance.fetchDeviceProductInfo(url, params).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new ProductInfoObserver(req, callback2));
                    break;
                }
                case MSG_ASSIGN_ADDR: {
                    // msg.obj must be the Integer sent by requestBroadcastAddress. Any other type
                    // would throw ClassCastException.
                    int address = (int) msg.obj;
                    step = STEP_ASSIGN_ADDR;
                    LogUtils.a(TextHelper.concatStringInt("发送地址给设备 === ", address));
                    byte[] bArr = new byte[4];
                    // The address is written low byte first, so 0x0123 becomes 23 01. statusBytes
                    // then fills bytes 2 and 3, which stay zero if statusBytes is null.
                    bArr[0] = (byte) (address & 0xFF);
                    bArr[1] = (byte) ((address >> 8) & 0xFF);
                    if (statusBytes != null) {
                        System.arraycopy(statusBytes, 0, bArr, 2, statusBytes.length);
                    }
                    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
                    LogUtils.a(TextHelper.newBuilderWithString("发送地址给设备 === ").append(ConvertUtils.bytes2HexString(bArr)).toString());
                    VendorSetMeshMessage vendorSetMeshMessage = new VendorSetMeshMessage(applicationKey, subDeviceModel.getParentMeshAddress(), 0x1049, ConvertUtils.bytes2HexString(bArr));
                    // The following timeout waits for the 0x1049 acknowledgement, which is handled
                    // at STEP_ASSIGN_ADDR.
                    MeshController.InstanceHolder.instance.sendDirect(subDeviceModel.getParentMeshAddress(), vendorSetMeshMessage);
                    scheduleTimeout();
                    break;
                }
                case MSG_BIND_DEVICE: {
                    step = STEP_BIND_DEVICE;
                    // This needs productInfoCache to hold childDeviceType; otherwise get returns
                    // null and this line throws. For example, product P with slotId 2 and slotId1
                    // 1 gives "P_2_1".
                    String name = String.format("%s_%d_%d", productInfoCache.get(childDeviceType).getProductName(), slotId, slotId1);
                    String rawDataHex = ConvertUtils.bytes2HexString(propertyRawData);
                    int netId = HouseManager.getInstance().getFloorNetId();
                    String netKey = HouseManager.getInstance().getFloorNetKey();
                    DeviceRepository2 rep = repository;
                    String rid = subDeviceModel.getRoomId();
                    String pid = subDeviceModel.getParentDeviceId();
                    int id = childDeviceType;
                    int slot = slotId;
                    int slot1 = slotId1;
                    int addr = meshAddress;
                    BindCallback cb = new BindCallback(SubDeviceAddFlow.this, name);

                    String houseId = HouseManager.getInstance().currentHouseId;
                    DeviceRepository req = rep.requester;
                    ObjectListenerCallback lc = new ObjectListenerCallback(rep, cb);
                    ArgHTTPClient client = ArgHTTPClient.userServiceClient();
                    String url = "/api/device/child/bind";
                    HashMap<String, Object> params = TextHelper.newTwoEntryMap("houseId", houseId, "roomId", rid);
                    params.put("name", name);
                    params.put("childDeviceType", id);
                    params.put("parentDeviceId", pid);
                    params.put("slotId", slot);
                    params.put("slotId1", slot1);
                    params.put("meshAddress", addr);
                    params.put("netKey", netKey);
                    params.put("netId", netId);
                    // The property data is sent only when its hex string is not empty.
                    if (!TextUtils.isEmpty(rawDataHex)) {
                        params.put("propertyRawData", rawDataHex);
                    }
                    params.put("nodeType", 0);
                    // BindCallback posts MSG_POLL_NEXT_DEVICE on either outcome, so the flow moves
                    // on to the next slot.
                    client.sServerInstance.bindACGatewaySubDevice(url, params).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new PassThroughObserver(req, lc));
                    break;
                }
                default:
                    break;
            }
        }
    }
}
