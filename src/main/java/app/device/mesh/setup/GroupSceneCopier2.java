/*
 * Adds a list of devices to one mesh group and then replays a list of scenes onto each device, one
 * device and one scene command at a time. nextDevice drives the loop. A device with no entry in
 * deviceResults first gets an add-to-group request. Each scene's commands then go out through
 * sendCurrentCommand, either near-field (Bluetooth proxy or UDP gateway) with a 1 s retry timer,
 * or through the server with a 30 s timeout and result polling. Mesh status callbacks and poll
 * results advance the indexes through advanceToNextScene. sceneList and deviceList must be set
 * before nextDevice first runs, since it reads both without null checks; results go to the main
 * thread as posted tasks.
 */
package app.device.mesh.setup;

import app.britetro.configuration.listeners.BatchRemovePopup;
import app.log.AppLogger;
import app.home.helper.ByteUtils;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorSetMeshMessage;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;
import com.dorrovo.argracesdk.scene.entity.inner.SceneCommand;

import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.udp.UdpManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONObject;

/**
 * 批量复制指定设备到其他设备
 * 1、添加指定设备到其他设备分组中
 * 2、调取远场接口拷贝场景
 */
public class GroupSceneCopier2 extends SimpleMeshCallBack {

    /**
     * Receives the result tasks and the 500 ms delayed acknowledgement handling on the main
     * looper.
     */
    public Handler mainHandler;
    public HandlerThread workerThread;
    /**
     * Bound to the copy_group_scene thread. Every timeout Runnable and every poll retry is posted
     * to and removed from this handler.
     */
    public Handler workerHandler;

    /**
     * Starts the worker thread and registers this object with the shared MeshController callbacks,
     * so that mesh status messages reach the overrides below. The contains check keeps the object
     * from being registered twice.
     */
    public GroupSceneCopier2(int groupAddress) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.groupAddress = groupAddress;
        workerThread = new HandlerThread("copy_group_scene");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        MeshController meshController = MeshController.InstanceHolder.instance;
        if (!meshController.callbacks.contains(this)) {
            meshController.callbacks.add(this);
        }
    }

    /*
     * 主线程Listener
     */
    public Listener listener;

    /**
     * 要复制进入的分组
     */
    public int groupAddress;
    /**
     * 场景列表
     */
    public List<GroupLinkSceneInfoNew> sceneList;
    /**
     * 要配置的设备列表
     */
    public List<Britetro_HomeDeviceModel> deviceList;

    /**
     * 当前正在处理的场景索引
     */
    public int sceneIndex;
    /**
     * 当前正在处理的场景指令索引
     */
    public int commandIndex;

    /**
     * Hex scene id of the scene being sent, taken from sceneList[sceneIndex] by
     * sendCurrentCommand. Remote poll results are matched against it.
     */
    public String localSceneId;

    /**
     * Network id of the current device, set by nextDevice. It is used for the UDP gateway online
     * check and the near-field send.
     */
    public int netId;

    /**
     * Device being processed. It is null between devices, and nextDevice fills it from
     * deviceList[deviceIndex].
     */
    public Britetro_HomeDeviceModel currentDevice;
    public int deviceIndex;
    /**
     * Timeout counter shared by both retry timers. Only nextDevice resets it, so timeouts add up
     * across the commands of one scene.
     */
    public int retryCount;

    public byte[] pendingCommand;

    /**
     * Chosen per device in nextDevice from the firmware version. It selects the opcode frame or
     * the VendorNumberSetMeshMessage path, and which status attribute (224 or 255) counts as an
     * acknowledgement.
     */
    public boolean useNewProtocol;

    /**
     * Device id mapped to its group-step outcome. A missing key means the add-to-group request has
     * not been sent yet.
     */
    public ConcurrentMap<String, Boolean> deviceResults = new ConcurrentHashMap<>();

    /**
     * Near-field timeout. The first and second expiries resend the current command; the third
     * abandons the scene through finishScene. It locks this object, as onSingleCommandAck does.
     */
    public Runnable singleCommandTimeout = new Runnable() {
        @Override
        public void run() {
            synchronized (GroupSceneCopier2.this) {
                retryCount++;
                AppLogger.log("指令超时，准备发送单条指令" + " === retryCount = " + retryCount);
                if (retryCount < 3) {
                    sendCurrentCommand();
                } else {
                    finishScene();
                }
            }
        }
    };

    /**
     * Fires 3 s after an add-to-group request. While retryCount stays below 3 it resends the
     * request; otherwise it finishes the device with false.
     */
    public Runnable deviceCopyTimeout = new Runnable() {
        @Override
        public void run() {
            retryCount++;
            AppLogger.log("指令超时，准备发送单条指令" + " === retryCount = " + retryCount);
            if (retryCount < 3) {
                if (currentDevice != null) {
                    sendDeviceSceneCopy(currentDevice.getMeshPrimaryAddress(), groupAddress);
                } else {
                    finishCurrentDevice(false);
                }
            } else {
                finishCurrentDevice(false);
            }
        }
    };


    /**
     * Hex of the last near-field raw frame. A vendor status acknowledges it when its 6-character
     * slice occurs inside this string. The field is then cleared, so one frame is acknowledged at
     * most once this way.
     */
    public String lastSentHex;
    /**
     * 发送方式：1 蓝牙代理，2 udp，3 远场
     */
    public int sendMode;
    /**
     * Set while an add-to-group request is outstanding, and cleared by finishCurrentDevice. Group
     * callbacks act only while it is set, and a 32771 status counts as a group reply only then.
     */
    public boolean waitingAck;

    /**
     * Posted for 30 s by the remote send path and removed once polling finds the scene on the
     * server.
     */
    public Runnable sceneCommandTimeout = new CancelTimeoutTask(this);


    /**
     * Sends command commandIndex of scene sceneIndex to currentDevice. The send goes near-field
     * when a Bluetooth proxy is logged in or the UDP gateway for netId is online, and through the
     * server otherwise.
     */
    public final void sendCurrentCommand() {
        //发送指令
        GroupLinkSceneInfoNew sceneInfo = sceneList.get(sceneIndex);
        localSceneId = sceneInfo.getLocalSceneId();
        SceneCommand command = sceneInfo.getSceneCommandList().get(commandIndex);

        MeshController meshController = MeshController.InstanceHolder.instance;
        if (meshController.isProxyLogin2() || UdpManager.SingletonHolder.instance.isGatewayOnline(netId)) {

            //近场：蓝牙代理或udp网关在线
            if (useNewProtocol) {
                // New protocol: the scene id and action number travel as one opcode frame, and
                // sendRawCommand arms the 1 s retry timer.
                byte[] bytes = buildCommandBytes(localSceneId, command.getActionNumber());
                sendRawCommand(bytes);
            } else {
                ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
                // The old protocol sends only the scene id under attribute 4128; the command's
                // action number is not part of this message.
                VendorMeshMessage meshMessage = new VendorNumberSetMeshMessage(applicationKey, currentDevice.getMeshPrimaryAddress(),
                        4128, localSceneId);
                sendMeshMessage(meshMessage);
                // The old-protocol path arms the same 1 s timeout as sendRawCommand.
                // A resend rebuilds this message from the current scene and command indexes.
                workerHandler.postDelayed(singleCommandTimeout, 1000);
            }
        } else {
            //远场
            byte[] bytes = buildCommandBytes(localSceneId, command.getActionNumber());

            String hex = ByteUtils.bytesToHex(bytes);

            String houseId = HouseManager.getInstance().currentHouseId;
            String sceneId = localSceneId;
            String netKey = HouseManager.getInstance().getFloorNetKey();
            int target = currentDevice.getMeshPrimaryAddress();

            // The timeout is armed before the request, so a lost server reply still ends the wait.
            workerHandler.postDelayed(sceneCommandTimeout, 30000);
            // Mode 3 makes both status handlers ignore replies while the remote send is pending.
            sendMode = 3;
            // On success SceneCommandCallback starts pollSceneResult; on failure it re-enters
            // nextDevice.
            meshController.meshRequest.sendSceneDataRemote(houseId, target, hex, netKey, sceneId, new ApiCallbacks.ListenerCallback<>(new SceneCommandCallback(this)));
        }
    }

    /**
     * Builds a little-endian frame from a hex scene id. Example: "1A2B" with action 5 in the new
     * protocol gives E0 2B 1A 05, and the last three of the 7 bytes stay 00. In the old protocol
     * it gives 20 10 2B 1A, where 0x1020 is 4128. An id that is not hex throws
     * NumberFormatException to the caller.
     */
    public byte[] buildCommandBytes(String sceneId, int actionNumber) {
        int dst;
        if (useNewProtocol) {
            dst = Integer.parseInt(sceneId, 16);
            return ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) 0xE0)
                    .putShort((short) dst)
                    .put((byte) actionNumber).array();
        } else {
            // Parsed as an int and written as its low 16 bits, like the new-protocol path.
            dst = Integer.parseInt(sceneId, 16);
            return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                    .putShort((short) 0x1020)
                    .putShort((short) dst).array();
        }
    }

    /**
     * Asks the server for results of the current scene. The request repeats every 3 s after a
     * failure, or until an entry with the same local scene id appears. Then it cancels the 30 s
     * timeout and advances. The request uses the id captured here, while the match reads the field
     * as it is when the reply arrives.
     */
    public final void pollSceneResult() {
        String houseId = HouseManager.getInstance().currentHouseId;
        MeshController meshController = MeshController.InstanceHolder.instance;
        String localSceneId = this.localSceneId;
        SimpleResultCallback callback = new SimpleResultCallback<List<GroupLinkSceneInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                // 请求失败，延迟 3 秒后重试同一条
                workerHandler.postDelayed(() -> pollSceneResult(), 3000);
            }

            @Override
            public void onSuccess(List<GroupLinkSceneInfo> result) {
                boolean useRemoteSuccess = false;
                if (result != null && !result.isEmpty()) {
                    for (GroupLinkSceneInfo res : result) {
                        if (TextUtils.equals(GroupSceneCopier2.this.localSceneId, res.getLocalSceneId())) {
                            //此条指令远场完成
                            useRemoteSuccess = true;
                            break;
                        }
                    }
                }
                if (useRemoteSuccess) {
                    synchronized (GroupSceneCopier2.this) {
                        AppLogger.log("远场发送单条指令成功" + "  ## index = " + sceneIndex);
                        workerHandler.removeCallbacks(sceneCommandTimeout);
                        advanceToNextScene();
                    }
                } else {
                    // 远场尚未完成，延迟 3 秒后继续轮询
                    workerHandler.postDelayed(() -> pollSceneResult(), 3000);
                }
            }
        };

        meshController.meshRequest.fetchSceneCmdResult(houseId, localSceneId, new ApiCallbacks.ListenerCallback<>(callback));
    }

    /**
     * Splits a frame into its first byte as opcode and the rest as hex parameters. Example: E0 2B
     * 1A 05 00 00 00 gives opcode 224 and parameters 2B 1A 05 00 00 00. A null or empty frame
     * counts as a failed scene.
     */
    public final void sendRawCommand(byte[] command) {
        if (command == null || command.length < 1) {
            finishScene();
            return;
        }
        int opcode = command[0] & 0xFF;
        byte[] params = new byte[command.length - 1];
        System.arraycopy(command, 1, params, 0, params.length);

        ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
        VendorMeshMessage meshMessage = new VendorSetMeshMessage(applicationKey, currentDevice.getMeshPrimaryAddress(),
                opcode, ByteUtils.bytesToHex(params));
        // Stored in full, opcode included, so the 3-byte reply slice E0 2B 1A can be found inside
        // it.
        lastSentHex = ByteUtils.bytesToHex(command);
        pendingCommand = command;

        sendMeshMessage(meshMessage);
        workerHandler.postDelayed(singleCommandTimeout, 1000);
    }

    /**
     * Hands the message to MeshController for netId and the device address. sendMode becomes 1
     * with a proxy and 2 otherwise, which lets the status handlers accept replies.
     */
    public final void sendMeshMessage(VendorMeshMessage mesh) {

        MeshController managerV2 = MeshController.InstanceHolder.instance;
        managerV2.setCallback(netId, currentDevice.getMeshPrimaryAddress(), mesh, "", null);
        sendMode = managerV2.isProxyLogin2() ? 1 : 2;
        AppLogger.log("近场/udp发送指令 === " + ByteUtils.bytesToHex(mesh.getParameters()));
    }

    /**
     * JSON status path for the current device. Remote mode and other addresses are ignored, and
     * parse errors are printed and dropped.
     */
    @Override
    public void onDeviceMeshRemoteMessage2Rn(String message) {
        super.onDeviceMeshRemoteMessage2Rn(message);
        if (sendMode == 3) {
            return;
        }
        try {
            JSONObject json = new JSONObject(message);
            int meshAddr = json.optInt("meshAddr");
            if (currentDevice == null || meshAddr != currentDevice.getMeshPrimaryAddress()) {
                return;
            }

            int receiveModelAttr = json.optInt("modelAttr");

            // During a group request, 32771 schedules ControllerEnableTask after 500 ms. Otherwise
            // the protocol's own acknowledgement attribute, or 4128 under either protocol,
            // schedules onSingleCommandAck on the main thread.
            if (waitingAck && receiveModelAttr == 32771) {
                //正在发送准备就绪指令，并且收到控制器生效
                mainHandler.postDelayed(new ControllerEnableTask(this), 500);

            } else if ((receiveModelAttr == 255 && !useNewProtocol) ||
                    (receiveModelAttr == 224 && useNewProtocol) ||
                    receiveModelAttr == 4128) {
                //收到单条命令回调
                mainHandler.postDelayed(this::onSingleCommandAck, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending 1 s retry before advancing, so a late timeout does not resend a command
     * that was already acknowledged.
     */
    public final synchronized void onSingleCommandAck() {
        AppLogger.log("发送单条指令成功" + "  ## index = " + sceneIndex);
        workerHandler.removeCallbacks(singleCommandTimeout);
        advanceToNextScene();
    }

    /**
     * Moves to the next command of the scene. Example: a scene with 2 commands at commandIndex 1
     * reaches 2 ≥ 2 and ends. A finished scene posts SendCommandTask with the device id and
     * localSceneId, steps sceneIndex, and lets nextDevice choose the next scene or device.
     */
    public final void advanceToNextScene() {
        GroupLinkSceneInfoNew sceneInfo = sceneList.get(sceneIndex);
        commandIndex++;
        if (commandIndex >= sceneInfo.getSceneCommandList().size()) {
            commandIndex = 0;
            //场景同步已完成
            String deviceID = currentDevice.getDeviceID();
            mainHandler.post(new SendCommandTask(this, deviceID, localSceneId));
            sceneIndex++;
            commandIndex = 0;
            nextDevice();
        } else {
            sendCurrentCommand();
        }
    }

    @Override
    public void onVendorStatusMessage(int src, VendorStatusMessage message) {
        super.onVendorStatusMessage(src, message);
        if (currentDevice == null || src != currentDevice.getMeshPrimaryAddress()) {
            //不是当前处理的设备
            return;
        }

        if (sendMode == 3) {
            //远场发送
            return;
        }

        String receivedHex = ByteUtils.bytesToHex(message.getParams());

        //返回的
        if (receivedHex.length() < 10) {
            return;
        }
        // Keeps hex characters 4 to 9 (three bytes). Example: params 0A0BE02B1A05 give E02B1A,
        // which occurs in the sent frame E02B1A05000000.
        receivedHex = receivedHex.substring(4, 10);
        AppLogger.log(String.format("send data = %s &&&& receive data = %s", lastSentHex, receivedHex));

        //正在发送准备就绪指令，并且收到控制器生效
        if (waitingAck && message.getModelAttr() == 32771) {
            finishCurrentDevice(true);
            return;
        }

        //如果正在发送设备命令
        if (lastSentHex != null && lastSentHex.contains(receivedHex)) {
            lastSentHex = null;

            int modelAttr = message.getModelAttr();
            if ((modelAttr == 255 && !useNewProtocol) || (modelAttr == 224 && useNewProtocol)) {
                onSingleCommandAck();
            } else if (modelAttr == 4128) {
                onSingleCommandAck();
            }
        }

    }

    /**
     * One step of the main loop. It resets retryCount and loads deviceList[deviceIndex] if no
     * device is current. With no result yet it sends the group request. With true and scenes left
     * it picks the protocol and sends the scene. Otherwise it resets sceneIndex, moves deviceIndex
     * on and recurses. After the last device it posts PendingAbortTask.
     */
    public final void nextDevice() {
        retryCount = 0;
        if (deviceIndex < deviceList.size()) {
            if (currentDevice == null) {
                currentDevice = deviceList.get(deviceIndex);
            }

            Boolean result = deviceResults.get(currentDevice.getDeviceID());
            if (result == null) {
                sendDeviceSceneCopy(currentDevice.getMeshPrimaryAddress(), groupAddress);
            } else if (result) {
                if (sceneIndex < sceneList.size()) {
                    String firmwareVersion = currentDevice.getFirmwareVersion();
                    int vesion = 0;
                    try {
                        // Reads the last four characters as a number. Example: a version ending in
                        // 1620 selects the new protocol, and one ending in 1619 the old. A null
                        // version, one shorter than four characters, or one whose last four
                        // characters are not digits leaves 0 and so the old protocol.
                        vesion = Integer.parseInt(firmwareVersion.substring((firmwareVersion.length() - 4)));
                    } catch (Exception e) {
                    }
                    useNewProtocol = vesion >= 1620;
                    netId = currentDevice.getNetId();
                    sendCurrentCommand();
                } else {
                    sceneIndex = 0;
                    deviceIndex++;
                    currentDevice = null;
                    nextDevice();
                }
            } else {
                sceneIndex = 0;
                deviceIndex++;
                currentDevice = null;
                nextDevice();
            }

        } else {
            //所有设备配置完成
            AppLogger.log("所有设备配置成功");
            mainHandler.post(new PendingAbortTask(this));
        }
    }

    /**
     * Arms the 3 s deviceCopyTimeout and asks MeshController to add target to group. Each timeout
     * resend calls this method again and re-arms the timer.
     */
    public final void sendDeviceSceneCopy(int target, int group) {
        waitingAck = true;
        workerHandler.postDelayed(deviceCopyTimeout, 3000);
        MeshController.InstanceHolder.instance.addGroupId(target, target, group, false, new SimpleResultCallback<Boolean>() {
            @Override
            public void onFailure(int code, String msg) {
                if (waitingAck) {
                    finishCurrentDevice(false);
                }
            }

            @Override
            public void onSuccess(Boolean r) {
                if (waitingAck) {
                    finishCurrentDevice(true);
                }
            }
        });
    }

    /**
     * Clears waitingAck and cancels the group timeout, so later group callbacks and the timer no
     * longer act. It then posts DeviceGroupUpdateTask with the outcome, records the device in
     * deviceResults and continues in nextDevice.
     */
    public final void finishCurrentDevice(boolean result) {
        waitingAck = false;
        workerHandler.removeCallbacks(deviceCopyTimeout);
        String deviceID = currentDevice.getDeviceID();
        mainHandler.post(new DeviceGroupUpdateTask(this, deviceID, result));
        deviceResults.put(currentDevice.getDeviceID(), true);
        nextDevice();
    }

    /**
     * Abandons the current scene after the third near-field timeout or an empty frame. It posts
     * DeviceCallbackTask and moves to the next scene of the same device.
     */
    public final void finishScene() {
        mainHandler.post(new DeviceCallbackTask(this));
        sceneIndex++;
        commandIndex = 0;
        nextDevice();
    }

    public interface Listener {

        void onSceneResult(String deviceId, String sceneId, boolean success);

        void onLeaveGroup();

        BatchRemovePopup getBatchDialog();
    }
}
