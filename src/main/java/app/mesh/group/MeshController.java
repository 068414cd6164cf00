/*
 * Routes vendor mesh messages to devices over one of three paths: direct Bluetooth through
 * BleMeshController, a UDP gateway command, or a raw hex command sent through ArgMeshRequest with
 * the house id or a floor net key. The path is chosen from whether a proxy is logged in, whether
 * the target net is the current floor's and whether its gateway is online. Retry and ten-minute
 * offline tasks run on a private handler thread. Sends without needResp, and every sendDirect,
 * first cancel the pending retry. Group membership changes and remote data fan out to the
 * registered SimpleMeshCallBack listeners, and state changes are posted on the default EventBus.
 */
package app.mesh.group;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.params.AutoConnectParameters;
import ai.solvovex.android.mesh.params.ScanParameters;
import ai.solvovex.android.mesh.transport.AccessMessage;
import ai.solvovex.android.mesh.transport.MeshMessage;
import ai.solvovex.android.mesh.transport.VendorGroupStatusMessage;
import ai.solvovex.android.mesh.transport.VendorGroupZigbeeStatusMessage;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.transport.VendorModelMessageAcked;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.android.mesh.vendor.VendorChangeLightRateSetMessage;
import ai.solvovex.android.mesh.vendor.VendorGetMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorGroupSetMessage;
import ai.solvovex.android.mesh.vendor.VendorMatchSetMessage;
import ai.solvovex.android.mesh.vendor.VendorNetworkInfoSetMessage;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffSetMessage;
import ai.solvovex.android.mesh.vendor.VendorSetMeshMessage;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.events.MeshDeviceSwitchChangeEvent;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.networksdk.ble.mesh.model.Runable;
import ai.solvovex.app.britetro.utils.ToastUtil;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import app.britetro.callbacks.AppUtils;
import app.britetro.home.callbacks.EventMarker;
import app.log.AppLogger;
import lib.json.core.util.JsonUtils;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.event.Placeholder;
import app.event.SceneOrGroupCountChangeEvent;
import app.home.helper.ByteUtils;
import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;
import app.udp.UdpManager;
import app.device.gateway.property.GatewayPropertyCommand;

import com.dorrovo.argracesdk.device.entity.report.DeviceProperty;
import com.dorrovo.argracesdk.mesh.ArgMeshRequest;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;
import com.dorrovo.argracesdk.mesh.entity.MeshKeyFloorModel;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Default controller of mesh nets.
 */
public class MeshController {

  /**
   * Listeners notified by onGroupDeviceChanged and notifyRemoteMessage. The copy-on-write list
   * lets those loops iterate over a snapshot while another thread calls addCallback.
   */
  public final CopyOnWriteArrayList<SimpleMeshCallBack> callbacks = new CopyOnWriteArrayList<>();
  /**
   * An extra listener for remote data, called after every entry of callbacks when it is non-null.
   */
  public SimpleMeshCallBack singleCallback;

  public final ArgMeshRequest meshRequest = new ArgMeshRequest();
  /**
   * Handler on the dedicated thread started in the constructor. Retry and offline-check runnables
   * are posted here, so they never run on the thread that sent the message.
   */
  public final Handler offlineHandler;


  /**
   * The last vendor message handed to scheduleRetry, stored even when its retry count is zero.
   */
  public VendorMeshMessage lastVendorMessage;
  /**
   * The acknowledged form of the last vendor message sent over Bluetooth by sendMessage or
   * sendDirect. The raw, proxy and net-key paths leave it unchanged.
   */
  public VendorModelMessageAcked lastAckedMessage;

  /**
   * One offline-notify task per device address. Each is created on first need by
   * scheduleOfflineCheck and then reused, so its pending posting can be removed before it is
   * posted again.
   */
  public final SparseArray<Runable> offlineRunnables = new SparseArray<>();
  /**
   * Per-address online flags. An address never stored here reads as false in isOnline and is
   * skipped by restoreOnlineDevices.
   */
  public final SparseBooleanArray localOnline = new SparseBooleanArray();
  public final SparseArray<String> deviceTypeNames = new SparseArray<>();
  /**
   * The latest status value (hex) per source address, for model attribute 4103.
   */
  public final SparseArray<String> statusCache = new SparseArray<>();

  /**
   * Cleared before every send without needResp in sendMessage, and in sendDirect.
   */
  public final Set<Integer> retryGroup = new HashSet<>();
  /**
   * Per-address mark read by isFlagged; a missing address reads as false.
   */
  public final SparseBooleanArray retryMark = new SparseBooleanArray();

  /**
   * A single retry task for the whole controller. Posting it twice queues two runs, and
   * cancelRetry removes every pending posting of it at once.
   */
  public final Runnable offlineCheckTask = new MeshRetryTask(this);

  public String deviceType;
  public boolean start;
  public int localNetId = -1;
  public int seq = 1;
  public EventMarker homeViewModel;


  /**
   * Each instance starts its own handler thread. It also registers a fresh MeshManagerCallback
   * bound to this controller with the BleMeshController singleton, so every instance adds one more
   * thread and one more status callback.
   */
  public MeshController(MeshManagerCallback meshManagerCallback) {
    HandlerThread meshHandlerThread = new HandlerThread("check offline thread");
    meshHandlerThread.start();
    this.offlineHandler = new Handler(meshHandlerThread.getLooper());
    BleMeshController.getInstance().registerStatusCallback(new MeshManagerCallback(this));
  }



  /**
   * Sends one message to a single address. With forceLocal it goes through sendVendorMessageRaw;
   * otherwise it goes over Bluetooth, with vendor messages first converted to their acknowledged
   * form. needResp only schedules a retry on the Bluetooth path; on the forceLocal path nothing is
   * scheduled.
   */
  public void sendMessage(int dstAddress, MeshMessage message, String deviceType, boolean forceLocal,
      boolean needResp, SimpleResultCallback callback) {
    // Without needResp, any pending retry is dropped and the switch event is posted before
    // sending, so listeners see the new on/off state whatever the send's outcome.
    if (!needResp) {
      retryGroup.clear();
      cancelRetry();
      postSwitchEvent(message);
    }
    if (forceLocal) {
      this.sendVendorMessageRaw(message, deviceType, callback);
    } else {
      if (message instanceof VendorMeshMessage) {
        VendorModelMessageAcked vendorModelMessageAcked =
            ((VendorMeshMessage) message).assembleVendorModelMessageAcked();
        BleMeshController.getInstance().sendMeshMessage(dstAddress, vendorModelMessageAcked);
        lastAckedMessage = vendorModelMessageAcked;
      } else {
        BleMeshController.getInstance().sendMeshMessage(dstAddress, message);
      }
      // The retry is posted after the send call, so its delay is counted from the moment the
      // message was sent.
      if (needResp) {
        scheduleRetry(message);
      }
    }
  }

  /**
   * Shorthand with no device type, no callback and needResp false, so this overload always cancels
   * pending retries before sending.
   */
  public void sendMessage(int dstAddress, MeshMessage message, boolean forceLocal) {
    sendMessage(dstAddress, message, null, forceLocal, false, null);
  }

  /**
   * Encodes a vendor message as hex text: its opcode followed by its parameters. The text is sent
   * through meshRequest.sendRawCmd for the current house id and the message's destination, with
   * callback wrapped in ApiCallbacks.ListenerCallback. Non-vendor messages are ignored, and their
   * callback never fires.
   */
  public final void sendVendorMessageRaw(MeshMessage message, String deviceType,
      SimpleResultCallback callback) {
    String iotId = HouseManager.getInstance().currentHouseId;
    int dst = message.getDst();
    if (message instanceof VendorMeshMessage) {
      VendorModelMessageAcked messageAcked =
          ((VendorMeshMessage) message).assembleVendorModelMessageAcked();
      int opCode = message.getOpCode();
      // Only the opcode's lowest byte decides the encoded length. As a signed byte, a negative
      // value means its top bit is set; then the '@' mask (0x40) picks 3 bytes over 2. For
      // example, low byte 0xC0 casts to -64, and -64 & 0x40 is 0x40, giving 3. Low byte 0x82 casts
      // to -126, which has bit 0x40 clear, giving 2. Low byte 0x7F stays positive, giving 1.
      int byteValue = (byte) opCode;
      int opcodeLen;
      if (byteValue < 0) {
        if ((byteValue & '@') != 0) {
          opcodeLen = 3;
        } else {
          opcodeLen = 2;
        }
      } else {
        opcodeLen = 1;
      }
      byte[] parameter = messageAcked.getParameters();
      byte[] cmdBytes;
      // With parameters, the buffer holds opcodeLen opcode bytes, low byte first, followed by the
      // parameters; a 3-byte opcode with 2 parameter bytes gives 5 bytes. With null or empty
      // parameters only the opcode bytes are encoded.
      if (parameter != null && parameter.length != 0) {
        byte[] opCodeBytes =
            MeshParserUtils.integer2Bytes(opCode, opcodeLen, java.nio.ByteOrder.LITTLE_ENDIAN);
        ByteBuffer byteBuffer = ByteBuffer.allocate(parameter.length + opcodeLen);
        cmdBytes = byteBuffer.order(java.nio.ByteOrder.LITTLE_ENDIAN).put(opCodeBytes)
            .put(parameter).array();
      } else {
        cmdBytes = MeshParserUtils.integer2Bytes(opCode, opcodeLen, java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      String cmdHexStr = MeshParserUtils.bytesToHex(cmdBytes, false);
      meshRequest.sendRawCmd(iotId, dst, cmdHexStr, deviceType,
          new ApiCallbacks.ListenerCallback(callback));
    }
  }



  /**
   * Uses the same opcode-plus-parameters encoding as sendVendorMessageRaw, but calls the
   * sendRawCmd overload that also takes the net key found for netId. Non-vendor messages are
   * ignored.
   */
  public void sendViaNetKey(int netId, MeshMessage message, String deviceType,
      SimpleResultCallback callback) {
    String houseId = HouseManager.getInstance().currentHouseId;
    int dst = message.getDst();
    // The key stays empty when there is no current house, no floor list, or no floor with this net
    // id; the request is still sent with it.
    String netKey = "";
    Britetro_SimpleFamilyModel house = HouseManager.getInstance().getCurrentHouse();
    if (house != null) {
      List<MeshKeyFloorModel> meshKeys = house.getFloorVO();
      if (meshKeys != null) {
        // The first floor whose net id matches wins; later floors with the same id are not read.
        for (MeshKeyFloorModel k : meshKeys) {
          if (netId == k.getNetId()) {
            netKey = k.getNetKey();
            break;
          }
        }
      }
    }
    if (message instanceof VendorMeshMessage) {
      VendorMeshMessage vendorMessage = (VendorMeshMessage) message;
      VendorModelMessageAcked assembleVendorModelMessageAcked1 =
          vendorMessage.assembleVendorModelMessageAcked();
      int byteValue = (byte) vendorMessage.getOpCode();
      int opcodeLen;
      if (byteValue < 0) {
        if ((byteValue & '@') != 0) {
          opcodeLen = 3;
        } else {
          opcodeLen = 2;
        }
      } else {
        opcodeLen = 1;
      }

      byte[] parameters = assembleVendorModelMessageAcked1.getParameters();
      byte[] cmdBytes;
      if (parameters != null && parameters.length != 0) {
        byte[] opCodeBytes =
            MeshParserUtils.integer2Bytes(vendorMessage.getOpCode(), opcodeLen,
                java.nio.ByteOrder.LITTLE_ENDIAN);
        ByteBuffer byteBuffer = ByteBuffer.allocate(parameters.length + opcodeLen);
        cmdBytes = byteBuffer.order(java.nio.ByteOrder.LITTLE_ENDIAN).put(opCodeBytes)
            .put(parameters).array();
      } else {
        cmdBytes =
            MeshParserUtils.integer2Bytes(vendorMessage.getOpCode(), opcodeLen,
                java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      String cmdHexStr = MeshParserUtils.bytesToHex(cmdBytes, false);
      meshRequest.sendRawCmd(houseId, netKey, dst, cmdHexStr, deviceType,
          new ApiCallbacks.ListenerCallback(callback));
    }
  }

  /**
   * Sends a vendor message's destination and parameters as a GatewayPropertyCommand over UDP to
   * the gateway of netId. On UDP success the caller's callback receives the data. Non-vendor
   * messages are dropped without calling callback.
   */
  public final void sendViaProxy(int netId, MeshMessage message, SimpleResultCallback callback) {
    if (message instanceof VendorMeshMessage) {
      VendorModelMessageAcked ack =
          ((VendorMeshMessage) message).assembleVendorModelMessageAcked();// 转成byte 发送
      GatewayPropertyCommand command =
          new GatewayPropertyCommand(ack.getDst(), ack.getParameters());
      UdpManager.SingletonHolder.instance.sendCommand(netId, command, new SimpleResultCallback() {

        @Override
        public void onSuccess(Object data) {
          if (callback != null) {
            callback.onSuccess(data);
          }
        }

        @Override
        public void onFailure(int code, String reason) {

          // On failure the UDP code and reason are discarded: the message is resent by
          // sendVendorMessageRaw with an empty device type, and callback hears that result
          // instead.
          sendVendorMessageRaw(message, "", callback);
        }
      });
    }
  }


  /**
   * A Bluetooth send that always cancels pending retries and posts the switch event first, yet
   * still schedules a retry for vendor messages. That retry fires only when the message's retry
   * count is above zero. Non-vendor messages are sent as given, with no log and no retry.
   */
  public void sendDirect(int dstAddress, MeshMessage message) {
    retryGroup.clear();
    cancelRetry();
    postSwitchEvent(message);
    if (message instanceof VendorMeshMessage) {
      VendorModelMessageAcked vendorModelMessageAcked =
          ((VendorMeshMessage) message).assembleVendorModelMessageAcked();
      BleMeshController.getInstance().sendMeshMessage(dstAddress, vendorModelMessageAcked);
      AppLogger.log(TextHelper.newBuilderWithString("send mesh message ==== ")
          .append(MeshParserUtils.bytesToHex(vendorModelMessageAcked.getParameters())).toString());
      lastAckedMessage = vendorModelMessageAcked;
      scheduleRetry(message);
    } else {
      BleMeshController.getInstance().sendMeshMessage(dstAddress, message);
    }
  }



  /**
   * Picks the route for one address on netId. On the current floor's net with a Bluetooth proxy
   * login it sends directly, and that path never calls callback. Otherwise it uses the UDP gateway
   * when that gateway is online, else the net-key raw command. Off the current floor the proxy
   * login is never used.
   */
  public void setCallback(int netId, int dstAddress, MeshMessage message, String deviceType,
      SimpleResultCallback callback) {
    if (netId == HouseManager.getInstance().getFloorNetId()) {
      if (isProxyLogin2()) {
        sendDirect(dstAddress, message);
      } else {
        if (UdpManager.SingletonHolder.instance.isGatewayOnline(netId)) { // 已经连上，则走udp
          sendViaProxy(netId, message, callback);
        } else {
          sendViaNetKey(netId, message, deviceType, callback);
        }
      }
    } else {
      if (UdpManager.SingletonHolder.instance.isGatewayOnline(netId)) { // 已经连上，则走udp
        sendViaProxy(netId, message, callback);
      } else {
        sendViaNetKey(netId, message, deviceType, callback);
      }
    }
  }


  /**
   * Returns "" for null or empty input. Otherwise it appends a comma after every entry, so [a, b]
   * becomes "a,b,", and passes that to TextHelper.substringWithOffset with -1 and 0.
   */
  public final String joinWithComma(List<String> deviceTypes) {
    if (deviceTypes != null && !deviceTypes.isEmpty()) {
      StringBuilder jsonList = new StringBuilder();

      for (String deviceSn : deviceTypes) {
        jsonList.append(deviceSn).append(",");
      }
      return TextHelper.substringWithOffset(jsonList.toString(), -1, 0);

    } else {
      return "";
    }
  }

  /**
   * Routes the same message once per entry of a comma-separated list; each entry is parsed as a
   * net id and routed as in setCallback. Empty entries are skipped, so "3,,5" routes twice, and a
   * null or empty list sends nothing. In the proxy branch the netId parameter, not the entry, is
   * the Bluetooth destination.
   */
  public void sendMessage(String dstAddresses, int netId, MeshMessage message, String deviceType,
      SimpleResultCallback callback) {
    if (dstAddresses == null || dstAddresses.isEmpty()) {
      return;
    }
    String[] split = dstAddresses.split(",");
    int currentNetId = HouseManager.getInstance().getFloorNetId();
    for (String numVal : split) {
      if (!TextUtils.isEmpty(numVal)) {
        int deviceNetId = AppUtils.parseIntSafe(numVal);
        if (deviceNetId == currentNetId) {
          if (isProxyLogin2()) {
            // Each repeated current-floor entry sends again, and each sendDirect cancels the retry
            // scheduled by the one before.
            sendDirect(netId, message);
          } else {
            if (UdpManager.SingletonHolder.instance.isGatewayOnline(deviceNetId)) { // 已经连上，则走udp
              sendViaProxy(deviceNetId, message, callback);
            } else {
              sendViaNetKey(deviceNetId, message, deviceType, callback);
            }
          }
        } else {
          if (UdpManager.SingletonHolder.instance.isGatewayOnline(deviceNetId)) { // 已经连上，则走udp
            sendViaProxy(deviceNetId, message, callback);
          } else {
            sendViaNetKey(deviceNetId, message, deviceType, callback);
          }
        }
      }
    }

  }


  /**
   * Stores any vendor message as lastVendorMessage. It posts the retry task after the message's
   * vendor retry delay, but only when its retry count is positive. It does not remove an earlier
   * pending posting itself.
   */
  public final void scheduleRetry(MeshMessage message) {
    if (message instanceof VendorMeshMessage) {
      this.lastVendorMessage = (VendorMeshMessage) message;
      if (lastVendorMessage.getVendorRetryCount() > 0) {
        offlineHandler.postDelayed(offlineCheckTask, lastVendorMessage.getVendorRetryDelay());
      }
    }
  }

  /**
   * Removes every pending posting of the retry task; a run already in progress is not stopped.
   */
  public final void cancelRetry() {
    if (offlineCheckTask != null) {
      offlineHandler.removeCallbacks(offlineCheckTask);
    }
  }

  /**
   * Builds an on/off vendor message (true becomes 1, false 0) with the given retry count, response
   * limit and delay, then sends it. Nothing is sent and callback is never called when no
   * application key is available. needCmdProp builds a Switch property JSON from the message's
   * on/off value, and that JSON goes into the device-type argument of either overload.
   */
  public void setRetry(String deviceType, int dstAddress, boolean onOff, int index, int retryCount,
      int respMax, long retryDelay, boolean forceLocal, boolean needCmdProp,
      SimpleResultCallback callback) {
    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
    if (applicationKey == null) {
      return;
    }
    VendorOnOffSetMessage outMessage =
        new VendorOnOffSetMessage(applicationKey, dstAddress, onOff ? 1 : 0, index);
    outMessage.setVendorRetryCount(retryCount);
    outMessage.setVendorRespMax(respMax);
    outMessage.setVendorRetryDelay(retryDelay);
    String propsJson = needCmdProp ? DeviceProperty.createProperty("Switch", outMessage.getOnOff())
        .getPropertyJson() : null;

    // A non-empty deviceType selects the comma-list overload, which receives deviceType as the
    // list and dstAddress in the netId position. Otherwise the single-address overload runs with
    // needResp false.
    if (!TextUtils.isEmpty(deviceType)) {
      sendMessage(deviceType, dstAddress, outMessage, propsJson, callback);
    } else {
      sendMessage(dstAddress, outMessage, propsJson, forceLocal, false, callback);
    }
  }


  /**
   * Only on/off messages produce a MeshDeviceSwitchChangeEvent, carrying the message id,
   * destination, on/off value and index; any other type posts nothing. Callers post it before the
   * message is sent.
   */
  public void postSwitchEvent(MeshMessage message) {
    if (message instanceof VendorOnOffSetMessage) {
      VendorOnOffSetMessage vendorOnOffMessage = (VendorOnOffSetMessage) message;
      int dstAddress = vendorOnOffMessage.getDst();
      int onOff = vendorOnOffMessage.getOnOff();
      int index = vendorOnOffMessage.getIndex();

      EventBus.getDefault().post(new MeshDeviceSwitchChangeEvent(message.getMessageId(), dstAddress,
          onOff, index));
    }
  }

  /**
   * Debounces the offline notice per address. Every call removes that address's pending task and
   * posts it again, so it runs only after ten minutes without another call; calls at minute 0 and
   * minute 4 make it run at minute 14.
   */
  public final void scheduleOfflineCheck(int address) {
    Runable offlineRun = offlineRunnables.get(address);
    if (offlineRun == null) {
      offlineRun = new MeshOfflineNotifyTask(this, address);
      offlineRunnables.put(address, offlineRun);
    }
    offlineHandler.removeCallbacks(offlineRun);
    int offlineTimeout = 600000; // 10 分钟
    offlineHandler.postDelayed(offlineRun, offlineTimeout);
  }


  public void disconnect2() {
    BleMeshController.getInstance().disconnect();
  }

  /**
   * Does nothing without Bluetooth permissions. Otherwise it starts auto-connect with default
   * parameters, unless a proxy is already logged in and the controller is already in auto-connect
   * mode. A login under any other mode still starts it.
   */
  public void autoConnect2() {
    if (AppUtils.areBluetoothPermissionsGranted()) {
      if (!BleMeshController.getInstance().isProxyLogin()
          || BleMeshController.getInstance().getActionMode()
          != BleMeshController.Mode.MODE_AUTO_CONNECT) {
        AutoConnectParameters parameters = new AutoConnectParameters();

        BleMeshController.getInstance().autoConnect(parameters);
      }
    }
  }


  /**
   * Lazy holder: the JVM builds instance, along with its handler thread and status registration,
   * on first access to InstanceHolder.instance. Class initialisation makes that happen once.
   */
  public static class InstanceHolder {

    public static final MeshController instance =
        new MeshController(null);
  }


  /**
   * Scans only when Bluetooth permissions are granted; otherwise it shows a toast and
   * scanResultCallback is never called.
   */
  public void startScan(ScanParameters scanParameters,
      BleMeshController.ScanResultCallback scanResultCallback) {
    if (AppUtils.areBluetoothPermissionsGranted()) {
      BleMeshController.getInstance().scan(scanParameters, scanResultCallback);
    } else {
      ToastUtil.showCustomToast("扫描设备失败，请允许附近设备权限", 0);
    }
  }

  public int getDirectDeviceAddress2() {
    return BleMeshController.getInstance().getDirectDeviceAddress();
  }

  public boolean isProxyLogin2() {
    return BleMeshController.getInstance().isProxyLogin();
  }




  /**
   * homeViewModel must be an Britetro_HomeViewModel, or the cast throws. Returns the first group
   * with this id, or null when there is none or no model.
   */
  public Britetro_MeshGroupModel findGroupById(int groupId) {
    if (homeViewModel != null) {
      List<Britetro_MeshGroupModel> meshGroupList =
          ((Britetro_HomeViewModel) homeViewModel).meshGroups;
      if (meshGroupList != null) {
        for (Britetro_MeshGroupModel groupVO : meshGroupList) {
          if (groupId == groupVO.getGroupId()) {
            return groupVO;
          }
        }
      }
    }

    return null;

  }


  /**
   * Forwards to meshRequest.modifyMeshGroupProps with two empty string arguments; callback
   * receives that request's result directly.
   */
  public void modifyGroupProps(int groupId, String propJson, ArgHttpCallback<Object> callback) {
    meshRequest
        .modifyMeshGroupProps(groupId, propJson, "", "", callback); // 更新group state
  }

  /**
   * Turns a group membership change into per-element status messages for every registered
   * callback. Nothing happens, not even the Placeholder event, when the success list is null or
   * empty. The two gateway group add/remove methods build Zigbee status messages keyed by the
   * group address; any other method builds mesh group status messages keyed by each element's
   * address.
   */
  public void onGroupDeviceChanged(ArgMeshGroupDeviceChange result,
      String method) { // 通知group 改变

    // This value is the callback key in the Zigbee branch and the group address of each message in
    // the other branch.
    int groupAddress =
        ByteUtils.stringToInt(result.getGroupAddr(), ByteOrder.BIG_ENDIAN);
    boolean isAdd = result.isAdd();

    // Add selects 0x8002 and removal selects 0x8003 as the model attribute of every message built
    // below.
    int deviceModeId = isAdd ? 0x8002 : 0x8003;
    List<String> subSuccess = result.getElementsSuccess();
    if (subSuccess != null && !subSuccess.isEmpty()) {
      if ("thing.service.zigbee.gateway.group.add".equals(method)
          || "thing.service.zigbee.gateway.group.remove".equals(method)) {

        // 每一个通知一次
        for (String addr : subSuccess) {
          VendorGroupZigbeeStatusMessage m1 = new VendorGroupZigbeeStatusMessage(
              new AccessMessage());
          m1.setAdd(isAdd);
          // In this branch the element address keeps its raw string form.
          m1.setElementAddress(addr);
          // Integer.parseInt reads the group string as decimal and throws NumberFormatException
          // for anything that is not a decimal integer.
          m1.setGroupAddress(Integer.parseInt(result.getGroupAddr()));
          m1.setModelAttr(deviceModeId);
          for (SimpleMeshCallBack callBack : this.callbacks) {
            callBack.onVendorStatusMessage(groupAddress, m1);
          }

        }

      } else {
        for (String addr : subSuccess) {
          int elementAddress = ByteUtils
              .stringToInt(addr, ByteOrder.BIG_ENDIAN);

          VendorGroupStatusMessage m1 = new VendorGroupStatusMessage(new AccessMessage());
          m1.setAdd(isAdd);
          m1.setElementAddress(elementAddress);
          m1.setGroupAddress(groupAddress);
          m1.setModelAttr(deviceModeId);

          for (SimpleMeshCallBack callBack : this.callbacks) {
            // Each callback receives one message per successful element, in list order, keyed by
            // that element's address.
            callBack.onVendorStatusMessage(elementAddress, m1);
          }


        }
      }
      // Posted once, after all elements have been notified, in both branches.
      EventBus.getDefault().post(new Placeholder());
    }

  }

  /**
   * Sends a property report for iotId. Text without "property" anywhere in it is first wrapped by
   * JsonUtils as the value of a single "property" key. Text that already contains that substring,
   * even inside a value, is sent as given, and so is null.
   */
  public void reportProps(String iotId, String data, final ArgHttpCallback<Object> callback) {
    if (data != null && !data.contains("property")) {
      HashMap<String, String> map = new HashMap<>();
      map.put("property", data);
      data = JsonUtils.toJson(map);
    }

    meshRequest.reportMeshProps(iotId, data,
        callback);
  }


  public boolean isFlagged(int address) {
    return retryMark.get(address);
  }

  public boolean isOnline(int address) {

    return localOnline.get(address);
  }

  /**
   * A non-positive address is never local, even if the direct device address matches it; otherwise
   * local means equal to the address of the directly connected device.
   */
  public boolean isLocalDevice(int dstAddress) {
    return dstAddress > 0 && getDirectDeviceAddress2() == dstAddress;
  }



  /**
   * Delivers the raw remote data to every registered callback in order, then to singleCallback.
   */
  public void notifyRemoteMessage(String data) {
    for (SimpleMeshCallBack callBack : callbacks) {

      callBack.onDeviceMeshRemoteMessage2Rn(data);
    }

    // Reading the field once into a local keeps the null check and the call on the same reference,
    // even if another thread clears singleCallback in between.
    SimpleMeshCallBack singleCallback = this.singleCallback;
    if (singleCallback != null) {
      singleCallback.onDeviceMeshRemoteMessage2Rn(data);
    }
  }


  /**
   * Restarts the ten-minute offline timer for every address flagged online; addresses stored as
   * false get no timer. Timers already pending for those addresses start over.
   */
  public void restoreOnlineDevices() {
    for (int i = 0; i < localOnline.size(); i++) {
      int key = localOnline.keyAt(i);
      if (localOnline.get(key)) {
        scheduleOfflineCheck(key);
      }
    }
  }

  public void send(String deviceType, int dstAddress, boolean onOff, int index, int retryCount,
      int startSeq, boolean forceLocal, SimpleResultCallback callback) {
    // startSeq is passed on as respMax; the retry delay is fixed at 1000 ms and no property JSON
    // is built.
    setRetry(deviceType, dstAddress, onOff, index, retryCount, startSeq, 1000L, forceLocal, false,
        callback);
  }

  public void send(String deviceType, int dstAddress, boolean onOff, int index,
      boolean forceLocal) {
    // Zero retries, 1 as startSeq, and no callback; with a retry count of 0, scheduleRetry never
    // posts the retry task.
    send(deviceType, dstAddress, onOff, index, 0, 1, forceLocal, null);
  }

  /**
   * 创建 mesh 群组
   */
  public void createMeshGroup(String groupName, String imgUrl, String deviceType, String deviceSn,
      String description, int familyId, ArgHttpCallback<ArgMeshGroup> callback) {
    // Wraps the caller's callback. After a successful creation the result is cast and forwarded,
    // and then a SceneOrGroupCountChangeEvent(-1, true) is posted, even when callback is null.
    // Failures are only forwarded.
    meshRequest.createMeshGroup(groupName, imgUrl, deviceType, deviceSn, description, familyId,
        new ArgHttpCallback() {
          @Override
          public void argHttpFailureCallbak(ArgHTTPError error) {
            if (callback != null) {
              callback.argHttpFailureCallbak(error);
            }
          }

          @Override
          public void argHttpSuccessCallback(Object result) {
            // A result of any other type makes this cast throw ClassCastException, before any
            // callback or event.
            ArgMeshGroup argMeshGroup = (ArgMeshGroup) result;
            if (callback != null) {
              callback.argHttpSuccessCallback(argMeshGroup);
            }

            EventBus.getDefault().post(new SceneOrGroupCountChangeEvent(-1,
                true));
          }
        });
  }

  /**
   * Builds a group-set message with app key 0 of the current mesh network, 3 retries and a 3000 ms
   * retry delay, and sends it on the current floor's net.
   */
  public void addGroupId(int address, int groupAddress, int deviceTypeIndex, boolean vendorResponseAsBin,
      SimpleResultCallback callback) {

    ApplicationKey applicationKey = BleMeshController.getInstance().getMeshNetwork()
        .getAppKey(0);
    VendorMeshMessage outMessage =
        new VendorGroupSetMessage(applicationKey, address, groupAddress, deviceTypeIndex,
            vendorResponseAsBin);
    outMessage.setVendorRetryCount(3);
    outMessage.setVendorRetryDelay(3000); // 3s 延迟

    int curNetId = HouseManager.getInstance().getFloorNetId();
    // With neither a Bluetooth proxy login nor an online gateway, the net-key raw path is taken
    // and callback gets its result. Otherwise setCallback runs with a null callback, so the
    // caller's callback is never called. There a proxy login sends directly, with retries; without
    // one the message goes over UDP.
    if (!isProxyLogin2() && !UdpManager.SingletonHolder.instance.isGatewayOnline(curNetId)) {
      sendViaNetKey(curNetId, outMessage, "", callback);
    } else {
      setCallback(curNetId, address, outMessage, "", null);
    }
  }


  /**
   * 重置WIFI
   *
   * @param dstAddress 设备地址
   * @param ssid WIFI 名字
   * @param password 密码
   * @param type_domain 云类型
   * @param cloudToken token
   * @param bssid mac地址
   */
  public void sendWifiReset(int dstAddress, String ssid, String password, int type_domain,
      String cloudToken, String bssid, int family) {
    // Without an application key nothing is sent.
    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
    if (applicationKey == null) {
      return;
    }
    VendorNetworkInfoSetMessage outMessage =
        new VendorNetworkInfoSetMessage(applicationKey, dstAddress);
    outMessage.setWifiName(ssid);
    outMessage.setWifiPassword(password);
    outMessage.setCloudType(type_domain);
    outMessage.setToken(cloudToken);
    outMessage.setBuildType(0);
    outMessage.setBssid(bssid);
    outMessage.setNetId(family);

    // Sent over Bluetooth with needResp false, so pending retries are cancelled and no retry is
    // scheduled.
    sendMessage(dstAddress, outMessage, false);
  }

  /**
   * vendorResponseAsBin is passed as forceLocal: true sends the get through sendVendorMessageRaw,
   * false sends it over Bluetooth. Nothing is sent without an application key.
   */
  public void get(int dstAddress, int type, boolean vendorResponseAsBin) {
    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
    if (applicationKey == null) {
      return;
    }
    sendMessage(dstAddress, new VendorGetMeshMessage(applicationKey, dstAddress, type),
        vendorResponseAsBin);
  }

  /**
   * Routes the same way as get, but sets the given retry count. Because sendMessage runs with
   * needResp false here, that count schedules no retry.
   */
  public void send(int dstAddress, int type, int retryCount, boolean vendorResponseAsBin) {
    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
    if (applicationKey == null) {
      return;
    }
    VendorMeshMessage message = new VendorGetMeshMessage(applicationKey, dstAddress, type);
    message.setVendorRetryCount(retryCount);

    sendMessage(dstAddress, message, vendorResponseAsBin);
  }

  /**
   * Chooses the message class from type: 8192, 4114, 4116 and 4103 each have their own class, and
   * every other type uses VendorNumberSetMeshMessage; type 4116, for example, builds a
   * VendorChangeLightRateSetMessage. The boolean is passed as forceLocal, as in get.
   */
  public void send(int dstAddress, int type, String value, boolean vendorResponseAsBin) {
    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
    if (applicationKey == null) {
      return;
    }
    MeshMessage message;
    if (type == 8192) {
      message = new VendorOnOffSetMessage(applicationKey, dstAddress, value);

    } else if (type == 4114) {
      message = new VendorMatchSetMessage(applicationKey, dstAddress, value);
    } else if (type == 4116) {
      message = new VendorChangeLightRateSetMessage(applicationKey, dstAddress, value);
    } else if (type == 4103) {
      message = new VendorSetMeshMessage(applicationKey, dstAddress, type, value);
    } else {
      message =
          new VendorNumberSetMeshMessage(applicationKey, dstAddress, type, value);
    }
    sendMessage(dstAddress, message, vendorResponseAsBin);
  }

  /**
   * Adds a listener unless an equal one is already registered, so registering it twice does not
   * double its notifications.
   */
  public void addCallback(SimpleMeshCallBack callBack) {
    if (!callbacks.contains(callBack)) {
      callbacks.add(callBack);
    }
  }

}
