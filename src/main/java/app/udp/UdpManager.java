/*
 * Finds LAN gateways from UDP replies and sends gateway property commands to them over UDP,
 * reporting each command's outcome to a pending SimpleResultCallback. The Wi-Fi receiver calls
 * startDiscovery when the SSID changes, and that installs a reply handler on the worker thread.
 * Each accepted reply adds a gateway to the shared gateways list, or refreshes one already there,
 * keyed by IP. sendCommand reads that list to pick an online gateway for a netId. It then points
 * the shared transport at the gateway, replaces the transport's send and reply callbacks, and
 * queues the bytes. Only one command callback is held at a time, so a new sendCommand replaces the
 * pending one.
 */
package app.udp;

import app.log.AppLogger;
import app.home.helper.ByteUtils;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.UDPGatewayModel;
import ai.solvovex.app.britetro.networksdk.udp.UDPStatus;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.britetro.callbacks.AppUtils;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.device.gateway.property.GatewayPropertyCommand;
import app.home.helper.NetworkUtils2;
import app.mesh.group.MeshController;
import app.mvvm.result.SimpleResultCallback;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UdpManager {
    /**
     * Counts what-10 timeouts on searchHandler. The field is volatile because the handler runs on
     * the main looper while other threads can read it.
     */
    public volatile int retryCount = 0;
    /**
     * Stays null until the first Wi-Fi broadcast, which only sets it to the empty string. After
     * that it holds the last connected SSID, so discovery restarts only on a real SSID change.
     */
    public String lastSsid;

    public UdpThreadHolder workers;
    public UdpTransport transport;
    public WifiStateReceiver wifiReceiver;
    /**
     * A copy-on-write list, so loops here iterate over a snapshot: reply threads can add gateways
     * and the Wi-Fi receiver can clear the list while a lookup is running.
     */
    public CopyOnWriteArrayList<UDPGatewayModel> gateways = new CopyOnWriteArrayList<>();
    /**
     * Maps a netId to the device uuids the repository reports for it. Discovery adds to it, and a
     * gateway reply is accepted only if its uuid is listed under the netId it claims.
     */
    public ConcurrentHashMap<Integer, List<String>> uuidsByNetId = new ConcurrentHashMap<>();
    /**
     * The pending command's callback. The send-error path, the reply path and the timeout handler
     * each set it to null after use, so only the first of them reaches it.
     */
    public SimpleResultCallback callback;
    // The first caller may be a network thread (the house's device list), which has no looper.
    @SuppressLint("HandlerLeak")
    public Handler searchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Trace: the first three what-10 messages only raise retryCount from 0 to 3. The
            // fourth logs the failure, resets the count to 0 and posts what 11 to this handler
            // after 30000 ms.
            if (msg.what == 10) {
                AppLogger.debug("检测UDP状态 等待接收超时 ： 次数 " + retryCount);
                if (retryCount < 3) {
                    retryCount++;
                    return;
                }
                AppLogger.error("查找设备失败 ===== ");
                retryCount = 0;
                Message retry = Message.obtain();
                retry.what = 11;
                searchHandler.sendMessageDelayed(retry, 30000L);
            }
        }
    };
    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // On what 20, fails the pending command with "time out" and drops it. A reply arriving
            // before then removes this message in the receiver callback.
            if (msg.what == 20) {
                if (callback != null) {
                    UDPStatus status = UDPStatus.UDP_DEVICE_NOT_FOUNDED;
                    callback.onFailure(-1, "time out");
                    callback = null;
                }
            }
        }
    };

    /**
     * Private, so the only instance is SingletonHolder.instance. Building it starts the
     * transport's sender and receiver threads and the discovery worker thread. It also registers
     * the Wi-Fi receiver on the application context, which then lasts as long as the process.
     */
    private UdpManager() {
        transport = new UdpTransport();
        workers = new UdpThreadHolder();
        if (wifiReceiver == null) {
            wifiReceiver = new WifiStateReceiver();
            IntentFilter filter = new IntentFilter();
            // This string is the value of WifiManager.NETWORK_STATE_CHANGED_ACTION, the action the
            // receiver checks.
            filter.addAction("android.net.wifi.STATE_CHANGE");
            MainApplication.instance.registerReceiver(wifiReceiver, filter);
        }
    }

    /**
     * Takes a comma-separated list of netIds and returns true at the first netId with an online
     * gateway. Null or empty input returns false, and empty tokens are skipped, so "3,,7" checks 3
     * and then 7.
     */
    public boolean isAnyGatewayOnline(String netIds) {
        if (TextUtils.isEmpty(netIds)) {
            return false;
        }
        for (String netIdStr : netIds.split(",")) {
            if (!TextUtils.isEmpty(netIdStr) && isGatewayOnline(AppUtils.parseIntSafe(netIdStr))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A gateway counts only if its netId matches, it reports online and its IP is non-empty.
     * Otherwise the loop moves on to the next entry.
     */
    public boolean isGatewayOnline(int netId) {
        boolean isOnline = false;
        for (UDPGatewayModel gw : gateways) {
            if (gw.getNetId() == netId && gw.isOnline() && !TextUtils.isEmpty(gw.getIp())) {
                isOnline = true;
                break;
            }
        }
        return isOnline;
    }

    /**
     * 开始搜索设备
     */
    public void startDiscovery() {
        AppLogger.debug("开始检测UDP状态");
        
        // Without Wi-Fi this returns before installing the reply handler, so any reply handler set
        // earlier stays in place.
        if (!NetworkUtils2.isWifiConnected(MainApplication.instance)) {
            AppLogger.error("network is not wifi, can't find device");
            return;
        }
        workers.thread.callback = new UdpCallback() {
            @Override
            public void onResult(UdpResult result) {
                // The reply is decoded with the platform default charset and parsed as JSON
                // carrying uuid, gatewayIp and gatewayNetId. A missing gatewayNetId reads as 0.
                String data = new String(result.data);
                AppLogger.debug("检测UDP状态 === 收到设备回复成功 ========== " + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    String uuid = obj.optString("uuid");
                    String ip = obj.optString("gatewayIp");
                    int netId = obj.optInt("gatewayNetId");
                    if (TextUtils.isEmpty(ip)) {
                        return;
                    }

                    ArgDevice device = DeviceRepository2.getInstance().getDevice2(uuid);
                    if (device == null) {
                        return;
                    }
                    // The uuid is recorded under the netId that the device repository holds, not
                    // the one in the reply. The check below then rejects replies that claim
                    // another netId. Example: the repository says netId 5 and the reply says 6, so
                    // the uuid goes into list 5, list 6 lacks it, and the reply is ignored.
                    List<String> known = uuidsByNetId.computeIfAbsent(device.getNetId(), key -> new CopyOnWriteArrayList<>());
                    if (!known.contains(uuid)) {
                        known.add(uuid);
                    }

                    List<String> uuids = uuidsByNetId.get(netId);
                    if (uuids == null || !uuids.contains(uuid)) {
                        return;
                    }

                    // An existing gateway is matched by IP alone, so a known IP keeps its first
                    // netId and uuid and only gets a new heartbeat time.
                    UDPGatewayModel filterItem = null;
                    for (UDPGatewayModel item : gateways) {
                        if (TextUtils.equals(ip, item.getIp())) {
                            filterItem = item;
                            break;
                        }
                    }

                    if (filterItem != null) {
                        filterItem.setLastHeartBeatTime(System.currentTimeMillis());
                    } else {
                        filterItem = new UDPGatewayModel(netId, ip);
                        filterItem.setUuid(uuid);
                        gateways.add(filterItem);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Pending search timeouts are cleared only when parsing ends or throws a
                // JSONException. The early returns above leave them queued.
                searchHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }

    public void sendCommand(int netId, GatewayPropertyCommand command, SimpleResultCallback callback) {
        // The callback must be non-null, since every failure below is reported through it.
        if (!NetworkUtils2.isWifiConnected(MainApplication.instance)) {
            Log.e("UDPManager", "network is not wifi, can't send broadcast yet");
            callback.onFailure(-1, "network is not wifi");
            return;
        }
        // Stored before any gateway lookup, so the send and reply callbacks installed below report
        // to this command.
        this.callback = callback;
        byte[] data;
        // A non-empty preformatted command.data is sent as it is. Otherwise a JSON packet is built
        // from method, addr and rawdata.
        if (!TextUtils.isEmpty(command.data)) {
            data = command.data.getBytes();
        } else {
            String rawData = String.format("%s%s", "D1F909", ByteUtils.bytesToHex(command.payload));
            // addr is the low 16 bits of requestId as two bytes, high byte first. Example:
            // requestId 0x12345 gives bytes 0x23, 0x45.
            String addr = ByteUtils.bytesToHex(new byte[]{(byte) (command.requestId >> 8), (byte) (command.requestId & 0xFF)});
            JSONObject obj = new JSONObject();
            try {
                obj.put("method", command.method);
                obj.put("addr", addr);
                obj.put("rawdata", rawData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLogger.debug("udp 组装包 ==== " + obj.toString());
            data = obj.toString().getBytes();
        }
        // Takes the first online gateway with this netId. Unlike isGatewayOnline, its IP is
        // checked only afterwards, so an empty IP fails the command instead of moving on to the
        // next entry.
        UDPGatewayModel gateway = null;
        for (UDPGatewayModel gw : gateways) {
            if (netId == gw.getNetId() && gw.isOnline()) {
                gateway = gw;
                break;
            }
        }

        if (gateway == null) {
            callback.onFailure(-1, "can not find gateway");
            return;
        }

        String ip = gateway.getIp();

        if (TextUtils.isEmpty(ip)) {
            callback.onFailure(-1, "ip is null");
            return;
        }

        // Commands go to port 8000 of the gateway and replies are awaited on port 8001. The
        // timeout is Integer.MAX_VALUE milliseconds, about 24.8 days.
        transport.sender.targetIp = ip;
        transport.sender.targetPort = 8000;
        transport.receiver.port = 8001;
        transport.receiver.timeoutMillis = 2147483647L;
        // Both transport callbacks are replaced on every call, so only the latest command's
        // handlers stay active.
        transport.sender.sendCallback = new UdpSendCallback() {
            @Override
            public void onError(Throwable throwable) {
                AppLogger.error("UDPManager", "sendRhythmCmd 0x" + 19 + " failed:" + throwable.getMessage());
                if (UdpManager.this.callback != null) {
                    UdpManager.this.callback.onFailure(-1, throwable.getMessage());
                    UdpManager.this.callback = null;
                }
            }

            @Override
            public void onResult(String ip) {
                AppLogger.debug("UDPManager", "sendRhythmCmd 0x" + new String(data) + " send instruction:" + ip + " success");
            }
        };

        transport.receiver.callback = new UdpCallback() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onResult(UdpResult result) {
                AppLogger.log(Log.DEBUG, "UDPManager", "send mesh by lan success " + new String(result.data));
                // The first reply counts as success for the pending command. The parsing below
                // only forwards group or scene changes to MeshController.
                timeoutHandler.removeCallbacksAndMessages(null);
                if (UdpManager.this.callback != null) {
                    UdpManager.this.callback.onSuccess(result);
                    UdpManager.this.callback = null;
                }
                String data = new String(result.data);
                AppLogger.debug("发送消息后，收到UDP回复 === " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String method = jsonObject.optString("method");
                    // For group add or remove replies, the reply JSON is mapped onto
                    // ArgMeshGroupDeviceChange and flagged as added only when the method is the
                    // add method.
                    if (TextUtils.equals(method, "thing.service.ble.gateway.group.add") || TextUtils.equals(method, "thing.service.ble.gateway.group.remove")) {
                        Gson gson = new Gson();
                        ArgMeshGroupDeviceChange changedGroup = gson.fromJson(data, ArgMeshGroupDeviceChange.class);
                        changedGroup.setAdd(TextUtils.equals(method, "thing.service.ble.gateway.group.add"));
                        MeshController.InstanceHolder.instance.onGroupDeviceChanged(changedGroup, method);
                    }
                    // 解析LocalSceneEven 中的场景绑定移动情况
                    else if (TextUtils.equals(method, "thing.service.ble.gateway.property.set") || TextUtils.equals(method, "thing.service.ble.gateway.localscene.add")) {
                        String rawData = jsonObject.optString("rawdata");
                        byte[] strByteArr = ByteUtils.hexToBytes(rawData);
                        // Hex rawdata of 5 bytes or fewer is not forwarded. The message sent on
                        // always names the localscene.add method, even when the reply was
                        // property.set.
                        if (strByteArr.length > 5) {
                            JSONObject localJson = new JSONObject();
                            localJson.put("houseId", HouseManager.getInstance().currentHouseId);
                            localJson.put("method", "thing.service.ble.gateway.localscene.add");
                            // addr is read as hexadecimal and stored in decimal, so "00A1" becomes
                            // "161".
                            localJson.put("meshAddr", String.valueOf(Integer.parseInt(jsonObject.optString("addr"), 16)));
                            // Byte 4 selects the layout. With 0xFF, 0xFE or 224–227, the scene id
                            // is little-endian in bytes 5–6. Example: bytes 5 and 6 are 0x34 and
                            // 0x12, so the id is 0x1234.
                            int i5 = (strByteArr[4] & 0xff);
                            int localSceneId = 0;
                            if (i5 == 0xff) {
                                if (strByteArr.length < 7) {
                                    return;
                                }
                                localSceneId = ((strByteArr[6] & 0xff) << 8) | (strByteArr[5] & 0xff);
                                // Inside this branch byte 4 is 0xFF, so the type is always
                                // "action".
                                localJson.put("type", (strByteArr[4] & 0xff) == 255 ? "action" : "linkage");
                                localJson.put("modelAttr", (strByteArr[4] & 0xff));
                            } else if (i5 == 254) {
                                if (strByteArr.length < 7) {
                                    return;
                                }
                                localSceneId = ((strByteArr[6] & 0xff) << 8) | (strByteArr[5] & 0xff);
                                localJson.put("modelAttr", (strByteArr[4] & 0xff));
                                // Byte 4 is 254 here, so the ternary always yields "linkage".
                                localJson.put("type", (strByteArr[4] & 0xff) == 255 ? "action" : "linkage");
                            } else if (i5 != 224 && i5 != 225 && i5 != 226 && i5 != 227) {
                                // For other values of byte 4, bytes 4–5 form a little-endian code.
                                // Example: 0x20, 0x10 gives 0x1020, a delete whose scene id sits
                                // in bytes 6–7.
                                int local_scene_id = ((strByteArr[5] & 0xff) << 8) | (strByteArr[4] & 0xff);
                                if (local_scene_id == 0x1020) {
                                    if (strByteArr.length < 8) {
                                        return;
                                    }
                                    localSceneId = ((strByteArr[7] & 0xff) << 8) | (strByteArr[6] & 0xff);
                                    localJson.put("type", "delete");
                                    localJson.put("modelAttr", local_scene_id);
                                } else if (local_scene_id == 0x8009 || local_scene_id == 0x8008 || local_scene_id == 0x8003 || local_scene_id == 0x8002) {
                                    localJson.put("modelAttr", local_scene_id);
                                }
                            } else {
                                if (strByteArr.length < 7) {
                                    return;
                                }
                                localSceneId = ((strByteArr[6] & 0xff) << 8) | (strByteArr[5] & 0xff);
                                localJson.put("modelAttr", (strByteArr[4] & 0xff));
                            }
                            localJson.put("rawData", rawData);
                            // Formatted as four uppercase hex digits, so an id of 0 is sent as
                            // "0000".
                            localJson.put("localSceneId", String.format("%04X", localSceneId));
                            MeshController.InstanceHolder.instance.notifyRemoteMessage(localJson.toString());
                            AppLogger.debug("收到回复返回给RN === " + localJson.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        transport.send(data);
    }

    /**
     * Lazy holder: the manager and its threads and receiver are created the first time instance is
     * read.
     */
    public static class SingletonHolder {
        public static UdpManager instance = new UdpManager();
    }

    public class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The first broadcast after registration only moves lastSsid from null to "".
            // Connecting later to any non-empty SSID then counts as a change.
            if (lastSsid == null) {
                AppLogger.debug("UDPManager", "register");
                lastSsid = "";
                return;
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                boolean connected = info.getState() == NetworkInfo.State.CONNECTED;
                if (connected) {
                    String ssid = NetworkUtils2.getWifiSsid(MainApplication.instance);
                    AppLogger.debug("UDPManager", "currDeviceSSID: %s, tempSSID: %s, lastTempSSID: %s", lastSsid, ssid, null);
                    // Reconnecting to the same SSID keeps the gateway list and skips discovery.
                    if (!TextUtils.equals(lastSsid, ssid)) {
                        lastSsid = ssid;
                        gateways.clear();
                        startDiscovery();
                    }

                } else {
                    // A disconnect clears gateways but keeps lastSsid. If the same SSID returns,
                    // the list stays empty until an SSID change runs discovery again.
                    gateways.clear();
                }
            }
        }
    }
}
