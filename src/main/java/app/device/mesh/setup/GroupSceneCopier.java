/*
 * Copies group-linked scenes to one mesh device command by command, working through deleteList
 * when it is non-null and through addList otherwise. Each command becomes byte frames or a mesh
 * message. It goes out locally through MeshController, or through the server's meshRequest when
 * there is no proxy login and the gateway is offline. A matching vendor status, a matching UDP
 * reply or a polled server result advances the scene and command cursors. Timeouts on a private
 * handler thread resend or give up on the scene. CopyListener hears once per scene and once at the
 * end, and continueCopy starts or resumes the walk.
 */
package app.device.mesh.setup;

import app.text.TextHelper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.data.gatt.GattCopySceneSetMessage;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorSetMeshMessage;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.device.api.HouseManager;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.mesh.group.MeshController;
import app.mvvm.result.SimpleResultCallback;
import app.udp.UdpManager;

import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;
import com.dorrovo.argracesdk.scene.entity.inner.SceneCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GroupSceneCopier extends SimpleMeshCallBack {
  /**
   * Frames from the latest sendBytesList call; timeoutRunnable resends this exact list, and a null
   * list makes a timeout give up at once.
   */
  public List<byte[]> pendingBytes;

  /**
   * Bound to the private copy_group_scene thread, so every timeout, delayed advance and re-poll
   * runs one at a time on that thread.
   */
  public Handler handler;

  // Resends the pending commands up to three times, then gives up on the current scene
  public Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      // continueCopy resets retryCount to 0. The first timeout makes it 1 and resends, the second
      // makes it 2 and resends, and the third reaches 3 and falls through to give up.
      GroupSceneCopier.this.retryCount++;
      StringBuilder log = TextHelper.newBuilderWithString("指令超时，准备发送单条指令 === retryCount = ");
      log.append(GroupSceneCopier.this.retryCount);
      LogUtils.a(log.toString());
      if (GroupSceneCopier.this.retryCount < 3) {
        List list = GroupSceneCopier.this.pendingBytes;
        if (list != null) {
          GroupSceneCopier.this.sendBytesList(list);
          return;
        }
      }

      // Giving up reports the current scene as failed and moves on to the next scene.
      GroupSceneCopier.this.completeSceneAdd();
    }
  };

  /**
   * Destination of every outgoing message; status and UDP messages from any other address are
   * ignored.
   */
  public int meshAddress;

  /**
   * Passed to MeshController with each message and used to ask UdpManager whether the device's
   * gateway is online.
   */
  public int deviceNetId;

  /**
   * Only sendMeshMessage sets it back to 1 or 2, so after a remote send, local acknowledgements
   * stay ignored until the next local send.
   */
  public int sendState;

  /**
   * True builds 7-byte frames sent through sendBytesList; false uses the 4128 layout,
   * VendorNumberSetMeshMessage for local deletes and GattCopySceneSetMessage data for adds.
   */
  public boolean useVendorFormat;

  /**
   * Must be set before continueCopy runs, because every scene result and the final onSuccess go
   * through it without a null check.
   */
  public CopyListener listener;

  /**
   * onVendorStatusMessage compares status bytes against this hex string and nulls it on a match,
   * so one frame is acknowledged at most once.
   */
  public String lastSentData;

  /**
   * Posted for 30 s by sendSceneRemote and removed when the remote request fails or
   * queryRemoteResult finds the scene.
   */
  public Runnable remoteTimeoutRunnable = new CancelRunnable(this);

  public HandlerThread handlerThread;

  /**
   * Position in the current add scene's command list; reset to 0 whenever a scene completes.
   */
  public int addCommandIndex;

  /**
   * Position in the current delete scene's command list; reset to 0 whenever a scene completes.
   */
  public int deleteCommandIndex;

  /**
   * Shared by both lists; continueCopy compares it with the active list's size to decide between
   * sending and finishing.
   */
  public int sceneIndex;

  /**
   * Only used while deleteList is null, because continueCopy checks deleteList first.
   */
  public List<GroupLinkSceneInfoNew> addList;

  /**
   * Any non-null value, even an empty list, makes continueCopy work on this list; an empty list
   * ends the run with onSuccess at once.
   */
  public List<GroupLinkSceneInfoNew> deleteList;

  /**
   * A UDP reply must carry this same value to count as an acknowledgement.
   */
  public int modelAttr;

  /**
   * Set before each send; remote results and UDP replies must match it, and a matched UDP reply
   * clears it to empty.
   */
  public String localSceneId;

  /**
   * Counts attempts for both local timeouts and remote failures, and is reset per scene by
   * continueCopy, not per command.
   */
  public int retryCount;

  /**
   * Starts a dedicated handler thread and assigns this object to MeshController's singleCallback,
   * overwriting whatever it held.
   */
  public GroupSceneCopier(int meshAddress, int deviceNetId, boolean useVendorFormat) {
    super();
    this.meshAddress = meshAddress;
    this.deviceNetId = deviceNetId;
    this.useVendorFormat = useVendorFormat;
    this.handlerThread = new HandlerThread("copy_group_scene");
    this.handlerThread.start();
    this.handler = new Handler(this.handlerThread.getLooper());
    MeshController.InstanceHolder.instance.singleCallback = this;
  }

  /**
   * Static form used by delayed tasks. For a scene with two commands, index 0 becomes 1 and the
   * second command is sent; then 1 becomes 2, reaches the size, resets to 0 and reports the scene
   * as succeeded.
   */
  public static void advanceAddCommand(final GroupSceneCopier target, boolean requireBle) {
    List commands = target.addList.get(target.sceneIndex).getSceneCommandList();
    int next = target.addCommandIndex + 1;
    target.addCommandIndex = next;
    if (next >= commands.size()) {
      target.addCommandIndex = 0;
      target.completeSceneDelete();
    } else {
      target.sendAddCommand();
    }
  }

  /**
   * Steps through delete commands the same way; after the last one the scene is reported as
   * succeeded and continueCopy moves on.
   */
  public final void advanceDeleteCommand() {
    List scenes = this.deleteList.get(this.sceneIndex).getSceneCommandList();
    this.deleteCommandIndex++;
    if (this.deleteCommandIndex >= scenes.size()) {
      this.deleteCommandIndex = 0;
      this.completeSceneDelete();
    } else {
      this.sendDeleteCommand();
    }
  }

  /**
   * localSceneId must be hex. The vendor frame is 0xE0, the id as a little-endian short, then the
   * action byte; the last three bytes stay zero. The other layout is 4128 then the id, both
   * little-endian shorts.
   */
  public byte[] buildCommandBytes(String localSceneId, int actionNumber) {
    // For id "1A" and action 2 the vendor frame is E0 1A 00 02 00 00 00, and the other layout
    // gives 20 10 1A 00. The short cast keeps only the low 16 bits of the id, and a non-hex id
    // throws NumberFormatException.
    byte[] commandBytes = this.useVendorFormat ? ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0xE0).putShort(((short)Integer.parseInt(localSceneId, 16))).put(((byte)actionNumber)).array() : ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putShort(((short)4128)).putShort(((short)Integer.parseInt(localSceneId, 16))).array();
    return commandBytes;
  }

  /**
   * Polls the server for scene command results. A failure, or a list without the current
   * localSceneId, polls again after 3 s, and the polling itself has no retry cap.
   */
  public final void queryRemoteResult() {
    String houseId = HouseManager.getInstance().currentHouseId;
    MeshController.InstanceHolder.instance.meshRequest.fetchSceneCmdResult(houseId, this.localSceneId, new ListenerCallback(new SimpleResultCallback() {
      @Override
      public void onFailure(int code, String message) {
        GroupSceneCopier.this.handler.postDelayed(new Runnable() {
          public void run() {
            GroupSceneCopier.this.queryRemoteResult();
          }
        }, 3000L);
      }

      @Override
      public void onSuccess(Object result) {
        List results = (List<GroupLinkSceneInfo>)result;
        if (results != null) {
          if (!results.isEmpty()) {
            Iterator iterator = results.iterator();
            while (true) {
              if (!iterator.hasNext()) {
                break;
              }

              GroupLinkSceneInfo info = (GroupLinkSceneInfo)iterator.next();
              String sceneId = GroupSceneCopier.this.localSceneId;
              // Only an entry for the current localSceneId counts, so results for an earlier scene
              // do not match once the id has moved on.
              if (TextUtils.equals(sceneId, info.getLocalSceneId())) {
                synchronized (GroupSceneCopier.this) {
                  StringBuilder log = new StringBuilder("远场发送单条指令成功 ==== modelAttr = ");
                  log.append(GroupSceneCopier.this.modelAttr);
                  log.append(" ## index = ");
                  log.append(GroupSceneCopier.this.sceneIndex);
                  LogUtils.a(log.toString());
                  // Cancels the 30 s remote timeout before advancing, so it cannot fire for a
                  // scene that has already answered.
                  GroupSceneCopier.this.handler.removeCallbacks(GroupSceneCopier.this.remoteTimeoutRunnable);
                  // Delete mode advances at once; add mode advances 200 ms later through
                  // SceneRetryTask on the handler thread.
                  if (GroupSceneCopier.this.deleteList != null) {
                    if (!GroupSceneCopier.this.deleteList.isEmpty()) {
                      LogUtils.a("发送单条指令成功 删除 ==== ");
                      GroupSceneCopier.this.advanceDeleteCommand();
                      return;
                    }
                  }

                  if (GroupSceneCopier.this.addList != null) {
                    if (!GroupSceneCopier.this.addList.isEmpty()) {
                      LogUtils.a("发送单条指令成功 添加 ==== ");
                      GroupSceneCopier.this.handler.postDelayed(new SceneRetryTask(GroupSceneCopier.this), 200L);
                    }
                  }
                }

                // A match returns without scheduling another poll, even when neither list has
                // entries.
                return;
              }
              else {
                continue;
              }
            }
          }
        }

        // Null, empty or non-matching results all reach this point and poll again after 3 s.
        GroupSceneCopier.this.handler.postDelayed(new Runnable() {
          public void run() {
            GroupSceneCopier.this.queryRemoteResult();
          }
        }, 3000L);
      }
    }));
  }

  /**
   * Parses through String.valueOf and Double.parseDouble, truncating toward zero: "1.0" gives 1
   * and "2.7" gives 2. A missing key yields the text "null", which fails to parse. Any exception,
   * including one from a null map, returns defaultValue.
   */
  public final int getIntOrDefault(Map<String, String> map, String key, int defaultValue) {
    double value;
    try {
      value = Double.parseDouble(String.valueOf(((Map) map).get(key)));
    }
    catch(Exception e) {
      return defaultValue;
    }

    return ((int)value);
  }

  /**
   * Called once a vendor status matches. It cancels the local timeout, then advances the delete
   * cursor at once or the add cursor 200 ms later. It shares this object's lock with the status
   * callback and the remote poll.
   */
  public final synchronized void handleSendAck() {
    String prefix = "发送单条指令成功 ==== modelAttr = ";
    StringBuilder log = new StringBuilder(prefix);
    log.append(this.modelAttr);
    log.append(" ## index = ");
    log.append(this.sceneIndex);
    LogUtils.a(log.toString());
    this.handler.removeCallbacks(this.timeoutRunnable);
    GroupLinkSceneInfoNew scene = null;
    if(this.deleteList != null) {
      if (!this.deleteList.isEmpty()) {
        LogUtils.a("发送单条指令成功 删除 ==== ");
        scene = this.deleteList.get(this.sceneIndex);
        this.advanceDeleteCommand();
        return;
      }
    }

    // With neither list populated, the acknowledgement only cancels the timeout and nothing more
    // is sent.
    if(this.addList != null) {
      if (!this.addList.isEmpty()) {
        LogUtils.a("发送单条指令成功 添加 ==== ");
        this.handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            GroupSceneCopier.advanceAddCommand(GroupSceneCopier.this, true);
          }
        }, 200L);
      }
    }
  }

  /**
   * Reports the current scene as failed (false) and moves on, dropping its remaining commands.
   * Used when retries run out or an add command yields no data.
   */
  public final void completeSceneAdd() {
    GroupLinkSceneInfoNew scene = this.deleteList != null && (!this.deleteList.isEmpty()) ? (this.deleteList.get(this.sceneIndex)) : (this.addList.get(this.sceneIndex));
    this.listener.onSceneCompleted(this.sceneIndex, false);
    this.sceneIndex++;
    this.deleteCommandIndex = 0;
    this.addCommandIndex = 0;
    this.continueCopy();
  }

  /**
   * Reports the current scene as succeeded (true), resets both cursors and continues with the next
   * scene.
   */
  public final void completeSceneDelete() {
    GroupLinkSceneInfoNew scene = this.deleteList != null && (!this.deleteList.isEmpty()) ? (this.deleteList.get(this.sceneIndex)) : (this.addList.get(this.sceneIndex));
    this.listener.onSceneCompleted(this.sceneIndex, true);
    this.sceneIndex++;
    this.deleteCommandIndex = 0;
    this.addCommandIndex = 0;
    this.continueCopy();
  }

  /**
   * With deleteList non-null it sends the first delete command of scene sceneIndex. Otherwise it
   * uses addList, and it calls onSuccess once the index reaches the list size. With both lists
   * null it does nothing.
   */
  public final void continueCopy() {
    this.retryCount = 0;
    if(this.deleteList != null) {
      if (this.sceneIndex < this.deleteList.size()) {
        this.sendDeleteCommand();
      } else {
        this.listener.onSuccess();
      }
    } else {
      if(this.addList != null) {
        if (this.sceneIndex < this.addList.size()) {
          this.sendAddCommand();
        } else {
          this.listener.onSuccess();
        }
      }
    }
  }

  /**
   * Without a proxy login and with the gateway offline, the built frame is sent remotely.
   * Otherwise the vendor format sends it locally, and the other format sends a
   * VendorNumberSetMeshMessage and arms a 3 s timeout.
   */
  public final void sendDeleteCommand() {
    GroupLinkSceneInfoNew scene = this.deleteList.get(this.sceneIndex);
    SceneCommand command = scene.getSceneCommandList().get(this.deleteCommandIndex);
    // Set before sending, so acknowledgements and remote results are matched against this scene.
    this.localSceneId = scene.getLocalSceneId();
    if (!MeshController.InstanceHolder.instance.isProxyLogin2()) {
      if (!UdpManager.SingletonHolder.instance.isGatewayOnline(this.deviceNetId)) {
        this.sendSceneRemote(scene.getLocalSceneId(), Collections.singletonList(this.buildCommandBytes(scene.getLocalSceneId(), command.getActionNumber())));
        return;
      }
    }

    if(this.useVendorFormat) {
      this.sendBytesList(Collections.singletonList(this.buildCommandBytes(scene.getLocalSceneId(), command.getActionNumber())));
    } else {
      ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
      VendorNumberSetMeshMessage vendorNumberSetMeshMessage = new VendorNumberSetMeshMessage(applicationKey, this.meshAddress, 4128, scene.getLocalSceneId());
      this.sendMeshMessage(vendorNumberSetMeshMessage);
      this.handler.postDelayed(this.timeoutRunnable, 3000L);
    }
  }

  /**
   * Sends every frame in order with no wait between them, keeps the list for resends and arms the
   * 3 s timeout. The first byte of each frame becomes the attribute: frame E1 1A 00 02 93 01 00
   * gives attribute 225 and payload 1A0002930100. An empty list sends nothing but still arms the
   * timeout.
   */
  public final void sendBytesList(List<byte[]> bytesList) {
    int i = 0;
    while (i < bytesList.size()) {
      byte[] commandBytes = bytesList.get(i);
      // the first byte is the model attribute, the rest is the payload
      int attr = commandBytes[0] & 255;
      byte[] payload = new byte[commandBytes.length - 1];
      System.arraycopy(commandBytes, 1, payload, 0, payload.length);
      ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
      VendorSetMeshMessage message = new VendorSetMeshMessage(applicationKey, this.meshAddress, attr, ConvertUtils.bytes2HexString(payload));
      // Only the first frame is recorded, so when an add sends a leading 0xE1 delay frame,
      // acknowledgements are matched against that delay frame.
      if (i == 0) {
        this.lastSentData = ConvertUtils.bytes2HexString(commandBytes);
        this.modelAttr = attr;
      }

      this.sendMeshMessage(((VendorMeshMessage)message));
      ++i;
    }

    this.pendingBytes = bytesList;
    this.handler.postDelayed(this.timeoutRunnable, 3000L);
  }

  /**
   * Passes the message to MeshController with the device's net id and address, then records in
   * sendState which path was used.
   */
  public final void sendMeshMessage(VendorMeshMessage message) {
    MeshController meshController = MeshController.InstanceHolder.instance;
    meshController.setCallback(this.deviceNetId, this.meshAddress, message, "", null);
    // 1 when sent through the logged-in proxy, 2 otherwise
    this.sendState = meshController.isProxyLogin2() ? 1 : 2;
    StringBuilder log = TextHelper.newBuilderWithString("近场/udp发送指令 === ");
    log.append(ConvertUtils.bytes2HexString(message.getParameters()));
    LogUtils.a(log.toString());
  }

  /**
   * Builds frames for add command addCommandIndex from its JSON property map, then sends them
   * locally or remotely under the same rule as sendDeleteCommand. The command's own localSceneId,
   * parsed as hex, goes into the frame, while the scene's localSceneId is the one tracked.
   */
  public final void sendAddCommand() {
    GroupLinkSceneInfoNew scene = this.addList.get(this.sceneIndex);
    this.localSceneId = scene.getLocalSceneId();
    SceneCommand sceneCommand = scene.getSceneCommandList().get(this.addCommandIndex);
    String commandSceneId = sceneCommand.getLocalSceneId();
    String property = sceneCommand.getProperty();
    int actionNumber = sceneCommand.getActionNumber();
    long delayMillis = sceneCommand.getDelay();
    List arrayList = new ArrayList();
    Map properties = (Map) GsonUtils.fromJson(property, GsonUtils.getMapType(String.class, String.class));
    // Switch counts as on only when it parses to exactly 1; an absent or unparsable value means
    // off.
    boolean switchOn = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Switch", 0) == 1;

    int sceneAddress = Integer.parseInt(commandSceneId, 16);
    byte[] delayBytes = null;
    if (this.useVendorFormat) {
      // delay in units of 100 ms
      int delay = ((int) (delayMillis / 0x64L));
      ArrayList list = new ArrayList();
      // A positive delay uses type 226 plus a leading 0xE1 delay frame; zero or a negative delay
      // uses 227 and sends only the main frame.
      int actionType = delayMillis > 0L ? 226 : 227;
      if (delayMillis > 0L ? true : false) {
        // The delay is split into its low 4 bits, which are tagged with 3, and the next two 8-bit
        // groups. For 2500 ms the delay is 25, giving last bytes 0x93, 0x01, 0x00.
        delayBytes = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0xE1).putShort(((short)sceneAddress)).put(((byte)(actionNumber & 0xFF))).put(((byte)((delay & 15) << 4 | 3))).put(((byte)(delay >> 4 & 0xFF))).put(((byte)(delay >> 12 & 0xFF))).array();
      }

      // The last three bytes depend on the state below and stay zero when no branch writes them,
      // as with an unlisted WorkMode.
      ByteBuffer bytes = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN).put(((byte) (actionType & 0xFF))).putShort(((short)sceneAddress)).put(((byte)(actionNumber & 0xFF)));
      if (this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Switch", 0) == 1) {
        int value = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "WorkMode", 0);
        if (value == 0) {
          // White mode writes colour temperature and luminance only when both keys exist;
          // otherwise it writes the fixed 00 00 FC triple.
          if (!properties.containsKey("Luminance")) {
            bytes.put(((byte)(0 & 0xFF))).put(((byte)(0 & 0xFF))).put(((byte)(0xFC & 0xFF)));
          }
          else if (properties.containsKey("ColorTemperature")) {
            value = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Luminance", 0);
            int temperature = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "ColorTemperature", 0);
            // Shifting luminance left by one drops its bit 7: luminance 100 becomes 0xC8, and
            // temperature 300 keeps only its low byte 0x2C.
            bytes.put(((byte)(temperature & 0xFF))).put(((byte)((value & 0xFF) << 1))).put(((byte)(255 & 0xFF)));
          }
          else {
            bytes.put(((byte)(0 & 0xFF))).put(((byte)(0 & 0xFF))).put(((byte)(0xFC & 0xFF)));
          }
        }
        else if (value == 1) {
          value = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Hue", 0);
          int saturation = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Saturation", 0);
          int brightness = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Brightness", 0);
          // Hue takes 9 bits, with bit 8 as the low bit of the second byte. Saturation fills that
          // byte's upper 7 bits, and brightness takes 7 bits under a set top bit. Hue 300,
          // saturation 50 and brightness 80 give 0x2C, 0x65, 0xD0.
          bytes.put(((byte)(value & 0xFF))).put(((byte)((value >> 8 | saturation << 1) & 0xFF))).put(((byte)((0x80 | brightness & 0x7F) & 0xFF)));
        }
        else if (value == 2) {
          value = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "LightScene", 0);
          // Scene mode writes LightScene as a little-endian short followed by 0xFE.
          bytes.put(((byte)(value & 0xFF))).put(((byte)(value >> 8 & 0xFF))).put(((byte)(0xFE & 0xFF)));
        }
        else if (value == 6) {
          // A CWScene value wins, with fixed sensitivity 80. Otherwise RGBScene is used, and
          // sensitivity comes from a numeric Sensitivity, then from Sensitivity read as a JSON
          // object keyed by the scene number, else 100. Sensitivity {"3":70} with RGBScene 3 gives
          // 70.
          value = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "CWScene", -1);
          int sensitivity;
          if (-1 == value) {
            value = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "RGBScene", 0);
            sensitivity = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Sensitivity", -1);
            if (-1 == sensitivity) {
              try {
                // Any parse failure here leaves sensitivity at -1, which the next check replaces
                // with the default.
                sensitivity = this.getIntOrDefault(((Map) GsonUtils.fromJson(((String) properties.get("Sensitivity")), GsonUtils.getMapType(String.class, Integer.class))), String.valueOf(value), -1);
              }
              catch (Exception unused) {
              }
            }

            if (-1 == sensitivity) {
              sensitivity = 100;
            }
          }
          else {
            sensitivity = 80;
          }

          bytes.put(((byte)(value & 0xFF))).put(((byte)(sensitivity & 0xFF))).put(((byte)(0xFB & 0xFF)));
        }
      }
      else {
        // Switch off writes the fixed 00 00 7C triple whatever WorkMode holds.
        bytes.put(((byte)0)).put(((byte)0)).put(((byte)124));
      }

      // Queued ahead of the main frame, so sendBytesList sends the delay frame first.
      if (delayBytes != null) {
        list.add(delayBytes);
      }

      list.add(bytes.array());
      arrayList.addAll(list);
    } else {
      // This format takes one data block from GattCopySceneSetMessage.SceneData; an unlisted
      // WorkMode with Switch on leaves sceneData null.
      GattCopySceneSetMessage.SceneData sceneData = null;
      if(switchOn) {
        int workMode = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "WorkMode", 0);
        if (workMode == 0) {
          sceneData = GattCopySceneSetMessage.SceneData.createWhiteLightActionSceneAction(sceneAddress, true, workMode, this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Luminance", 0), this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "ColorTemperature", 0
          ));
        }
        else if (workMode == 1) {
          sceneData = GattCopySceneSetMessage.SceneData.createColorLightActionSceneAction(sceneAddress, true, workMode, this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Hue", 0), this.getIntOrDefault(
              ((Map)(((Map<String, String>)properties))), "Saturation", 0), this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Brightness", 0));
        }
        else if (workMode == 2) {
          sceneData = GattCopySceneSetMessage.SceneData.createSceneLightActionSceneAction(sceneAddress, true, workMode, this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "LightScene", 0), 0);
        }
        else if (workMode == 6) {
          int lightScene = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "CWScene", -1);
          int sensitivity;
          if (-1 == lightScene) {
            lightScene = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "RGBScene", 0);
            sensitivity = this.getIntOrDefault(((Map)(((Map<String, String>)properties))), "Sensitivity", -1);
            if (-1 == sensitivity) {
              try {
                sensitivity = this.getIntOrDefault(((Map) GsonUtils.fromJson(((String) properties.get("Sensitivity")), GsonUtils.getMapType(String.class, Integer.class))), String.valueOf(lightScene), -1);
              }
              catch (Exception unused) {
              }
            }

            if (-1 == sensitivity) {
              // This format falls back to sensitivity 0, not the 100 used by vendor frames.
              sensitivity = 0;
            }
          }
          else {
            // A CWScene value gets sensitivity 0 here, not the 80 used by vendor frames.
            sensitivity = 0;
          }

          sceneData = GattCopySceneSetMessage.SceneData.createSceneLightActionSceneAction(sceneAddress, true, workMode, lightScene, sensitivity);
        }
      }
      else {
        sceneData = GattCopySceneSetMessage.SceneData.createTurnOnOffLightSceneAction(sceneAddress, false);
      }

      if (sceneData != null) {
        arrayList.add(sceneData.getData());
      }
    }

    // Only the non-vendor path can leave the list empty; that scene is then reported as failed and
    // skipped.
    if (arrayList.isEmpty()) {
      this.completeSceneAdd();
    } else {
      // Remote sending is chosen only when there is no proxy login and UdpManager reports the
      // gateway offline.
      if (!MeshController.InstanceHolder.instance.isProxyLogin2()) {
        if (!UdpManager.SingletonHolder.instance.isGatewayOnline(this.deviceNetId)) {
          this.sendSceneRemote(scene.getLocalSceneId(), arrayList);
          return;
        }
      }

      this.sendBytesList(arrayList);
    }
  }

  /**
   * Joins the frames as hex separated by commas, arms the 30 s remote timeout and posts the data
   * with the house id and floor net key. Success does not advance anything; it starts
   * queryRemoteResult polling.
   */
  public final void sendSceneRemote(String localSceneId, final List<byte[]> dataList) {
    this.localSceneId = localSceneId;
    String houseId = HouseManager.getInstance().currentHouseId;
    StringBuilder data = new StringBuilder();
    int i;
    for (i = 0; i < dataList.size(); ++i) {
      data.append(ConvertUtils.bytes2HexString(dataList.get(i)));
      if (i != dataList.size() - 1) {
        data.append(",");
      }
    }

    String floorNetKey = HouseManager.getInstance().getFloorNetKey();
    this.handler.postDelayed(this.remoteTimeoutRunnable, 30000L);
    // 3 marks a remote send; local acknowledgements are ignored meanwhile
    this.sendState = 3;
    MeshController.InstanceHolder.instance.meshRequest.sendSceneDataRemote(houseId, this.meshAddress, data.toString(), floorNetKey, localSceneId, new ListenerCallback(new SimpleResultCallback() {
      @Override
      public void onFailure(int code, String message) {
        // A failed request resends the same commands after 3 s, up to three times, then marks the
        // scene failed.
        GroupSceneCopier.this.handler.removeCallbacks(GroupSceneCopier.this.remoteTimeoutRunnable);
        if (++GroupSceneCopier.this.retryCount < 3) {
          GroupSceneCopier.this.handler.postDelayed(new Runnable() {
            public void run() {
              // Resends the same captured frames under the current localSceneId.
              GroupSceneCopier.this.sendSceneRemote(GroupSceneCopier.this.localSceneId, dataList);
            }
          }, 3000L);
        } else {
          GroupSceneCopier.this.completeSceneAdd();
        }
      }

      @Override
      public void onSuccess(Object result) {
        GroupSceneCopier.this.queryRemoteResult();
      }
    }));
  }

  /**
   * Reads a UDP-side JSON reply. It counts only when meshAddr, modelAttr and localSceneId all
   * match the last local send. Bad JSON is printed and ignored.
   */
  @Override
  public void onDeviceMeshRemoteMessage2Rn(String message) {
    super.onDeviceMeshRemoteMessage2Rn(message);
    if (this.sendState == 3) {
      return;
    }

    LogUtils.a(TextHelper.concatTwoStrings("receive udp message === ", message));
    try {
      JSONObject json = new JSONObject(message);
      int meshAddr = json.optInt("meshAddr");
      StringBuilder log = new StringBuilder();
      String msgSceneId = json.optString("localSceneId");
      if (meshAddr == this.meshAddress) {
        int attr = json.optInt("modelAttr");
        log.append("modelAttr = ");
        log.append(attr);
        log.append(" ### localSceneId = ");
        log.append(this.localSceneId);
        LogUtils.a(log.toString());
        if(attr == this.modelAttr) {
          if (TextUtils.equals(this.localSceneId, msgSceneId)) {
            // Clearing both fields makes a repeated reply for the same command fail the match.
            this.modelAttr = 0;
            this.localSceneId = "";
            synchronized (this) {
              this.handler.removeCallbacks(this.timeoutRunnable);
              // The follow-up task runs 500 ms later on the handler thread, after the local
              // timeout has been cancelled.
              this.handler.postDelayed(new GroupLinkSceneRunnable(this), 500L);
            }
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public synchronized void onVendorStatusMessage(int srcAddr, VendorStatusMessage vendorStatusMessage) {
    super.onVendorStatusMessage(srcAddr, vendorStatusMessage);
    if (srcAddr == this.meshAddress) {
      if (this.sendState == 3) {
        return;
      }

      String hexParams = ConvertUtils.bytes2HexString(vendorStatusMessage.getParams());
      // Params shorter than 5 bytes cannot supply hex characters 4 to 9 and are ignored.
      if (hexParams.length() < 10) {
        return;
      }
      String received = hexParams.substring(4, 10);
      LogUtils.a(String.format("send data = %s &&&& receive data = %s", this.lastSentData, received));
      if (this.lastSentData != null && (this.lastSentData.contains(received))) {
        this.lastSentData = null;
        int modelAttr = vendorStatusMessage.getModelAttr();
        // Attribute 255 acknowledges the non-vendor format and 224 the vendor format; 0x1020
        // acknowledges either. lastSentData is already null here, so after any other attribute a
        // later status cannot match this frame.
        if(modelAttr == 255 && !this.useVendorFormat) {
          this.handleSendAck();
        } else {
          if(modelAttr == 224 && this.useVendorFormat) {
            this.handleSendAck();
          } else {
            if(modelAttr == 0x1020) {
              this.handleSendAck();
            }
          }
        }
      }
    }
  }

  /**
   * onSceneCompleted gets the scene index and whether it succeeded; onSuccess fires when
   * sceneIndex reaches the end of the active list.
   */
  public interface CopyListener {
    void onSceneCompleted(int index, boolean success);

    void onSuccess();
  }
}
