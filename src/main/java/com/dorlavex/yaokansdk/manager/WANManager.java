/*
 * Keeps one MQTT client and a did-keyed map of known devices that ties the methods together.
 * connect hands doConnect to a new thread. doConnect builds the client once, connects with the app
 * credentials and merges the database's devices into the map. It then subscribes each device and
 * publishes a status query before telling onConnectedListener. Arriving messages are decoded and
 * queued to a single-thread executor: status topics update the map and call notify, and device
 * topics go to parseMsg. Every outgoing command ends in publishMessage, which drops it while the
 * client is not connected.
 */
package com.dorlavex.yaokansdk.manager;

import android.app.Application;
import android.text.TextUtils;

import com.dorlavex.yaokansdk.model.MpeStatusQuery;
import com.dorlavex.yaokansdk.model.MqttMsg;
import com.dorlavex.yaokansdk.model.Order;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 远程(云端)链接：通过 MQTT 与红外主机通信。下行指令发到 down/{did}，设备消息来自 up/{did}，
 * 在线状态来自 online/{did}({"did","mac","online",...})。
 * <p>
 * 链接地址为 Yaokan.getMUrl()(初始化时云端给出的主机与端口)；系统属性 yaokan.mqtt.url 可把它指向别处(如本机的替身)。
 */
public class WANManager extends BaseManager {

    public static final String TAG = WANManager.class.getName();
    private static WANManager instance;

    private final String url;
    /**
     * A 32-character hex string (a UUID without its four dashes), fixed for the instance. It forms
     * the client id yk_ plus uid and goes into every status query.
     */
    private final String uid = UUID.randomUUID().toString().replace("-", "");
    private MqttClient client;
    private OnConnectedListener onConnectedListener;
    /**
     * did -> 设备
     */
    private final Map<String, YkDevice> devices = new ConcurrentHashMap<>();
    /**
     * A single worker thread, so onMessage handles one message at a time in arrival order, and map
     * updates from two status messages cannot interleave.
     */
    private final ExecutorService inbox = Executors.newSingleThreadExecutor();

    public interface OnConnectedListener {
        void onConnected();
    }

    private WANManager(Application application, String url) {
        this.ctx = application;
        this.url = System.getProperty("yaokan.mqtt.url", url);
    }

    public static WANManager instanceWANManager() {
        return instance;
    }

    /**
     * Only the first call creates the manager; later calls ignore their arguments. The no-argument
     * overload returns null until this has run.
     */
    public static synchronized WANManager instanceWANManager(Application application, String url) {
        if (instance == null) {
            instance = new WANManager(application, url);
        }
        return instance;
    }

    public void setOnConnectedListener(OnConnectedListener onConnectedListener) {
        this.onConnectedListener = onConnectedListener;
    }

    public boolean isConnect() {
        return client != null && client.isConnected();
    }

    /**
     * 在后台线程建立链接，成功后订阅数据库中与内存中的所有设备并查询其在线状态
     */
    public synchronized void connect() {
        if (isConnect()) {
            return;
        }
        // connect returns at once, and the blocking connect runs on its own thread. Two quick
        // calls start two threads, but doConnect is synchronized and checks again, so the second
        // returns once the first has connected.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doConnect();
            }
        }, "YkWanConnect").start();
    }

    private synchronized void doConnect() {
        if (isConnect()) {
            return;
        }
        try {
            // The client is made once and kept after a failure or a lost connection, so a retry
            // reuses the same client id and callback.
            if (client == null) {
                client = new MqttClient(url, "yk_" + uid, new MemoryPersistence());
                client.setCallback(new MqttCallback() {
                    @Override
                    public void connectionLost(Throwable cause) {
                        // The loss is only logged; nothing here reconnects, so the link stays down
                        // until connect is called again.
                        Logger.e(TAG, "connection lost: " + cause);
                    }

                    @Override
                    public void messageArrived(final String topic, MqttMessage message) {
                        // handled off the client's callback thread, which may not publish
                        final String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
                        inbox.execute(new Runnable() {
                            @Override
                            public void run() {
                                onMessage(topic, payload);
                            }
                        });
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
            }
            MqttConnectOptions options = new MqttConnectOptions();
            // A clean session makes the broker forget earlier subscriptions, which is why every
            // known device is subscribed again after each connect.
            options.setCleanSession(true);
            options.setUserName(Yaokan.APP_ID);
            options.setPassword(Yaokan.APP_SECRET.toCharArray());
            // The timeout is in seconds, so client.connect blocks this thread for up to 10 s
            // before throwing.
            options.setConnectionTimeout(10);
            client.connect(options);
            Logger.e(TAG, "connected " + url);
            // Snapshot of the map taken before the merge. A stored device is added only if its did
            // is non-empty and not yet in the map. Example: map {A} and database [A, B] give known
            // [A, B] and map {A, B}.
            List<YkDevice> known = new ArrayList<>(devices.values());
            List<YkDevice> stored = Yaokan.instance().exportDeviceListFromDB();
            if (stored != null) {
                for (YkDevice device : stored) {
                    if (!TextUtils.isEmpty(device.getDid()) && !devices.containsKey(device.getDid())) {
                        devices.put(device.getDid(), device);
                        known.add(device);
                    }
                }
            }
            for (YkDevice device : known) {
                subDid(device.getDid());
            }
            queryStatus(known);
            // Called on the YkWanConnect thread after the subscriptions and status queries have
            // been sent. It is not called when connecting fails.
            if (onConnectedListener != null) {
                onConnectedListener.onConnected();
            }
        } catch (MqttException e) {
            Logger.e(TAG, "connect fail: " + e);
        }
    }

    public void disconnect() {
        if (isConnect()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                Logger.e(TAG, "disconnect: " + e);
            }
        }
    }

    private void onMessage(String topic, String payload) {
        // The topic is split at the first slash: online/abc gives kind online and did abc. A topic
        // without a slash is ignored, and kinds other than online and up are dropped.
        int slash = topic.indexOf('/');
        if (slash < 0) {
            return;
        }
        String kind = topic.substring(0, slash);
        String did = topic.substring(slash + 1);
        if ("online".equals(kind)) {
            JsonObject status = JsonParser.parseString(payload).getAsJsonObject();
            // A status without an online field counts as offline.
            boolean online = status.has("online") && status.get("online").getAsBoolean();
            YkDevice device = devices.get(did);
            // An unknown did gets a new device holding only that did and the fields below; the
            // device is then stored in the map.
            if (device == null) {
                device = new YkDevice();
                device.setDid(did);
            }
            if (status.has("mac")) {
                device.setMac(status.get("mac").getAsString());
            }
            if (status.has("version")) {
                device.setVersion(status.get("version").getAsString());
            }
            device.setOnline(online);
            devices.put(did, device);
            // notify is called after the map is updated, so getWanDevices already returns the new
            // state.
            notify(device, online);
        } else if ("up".equals(kind)) {
            parseMsg(did, TAG, payload);
        }
    }

    public List<YkDevice> getWanDevices() {
        return new ArrayList<>(devices.values());
    }

    public YkDevice getWanDevices(String did) {
        // ConcurrentHashMap rejects null keys, so a null did returns null here instead of
        // throwing.
        return did == null ? null : devices.get(did);
    }

    public void putDevice(String did, YkDevice device) {
        if (!TextUtils.isEmpty(did) && device != null) {
            devices.put(did, device);
        }
    }

    public void delDevice(String mac) {
        for (Map.Entry<String, YkDevice> entry : devices.entrySet()) {
            // MACs are matched case-insensitively, and every device with that MAC is removed and
            // its topics unsubscribed. Removing inside the loop is allowed because the map's
            // iterator is weakly consistent.
            if (mac != null && mac.equalsIgnoreCase(entry.getValue().getMac())) {
                devices.remove(entry.getKey());
                unsubscribe(entry.getKey());
            }
        }
    }

    public String getMac(String did) {
        YkDevice device = getWanDevices(did);
        return device == null ? "" : device.getMac();
    }

    /**
     * 由 did 或 mac 查得 did，未知时为空串
     */
    public String getDid(String didOrMac) {
        // The value is tried as a did key first. Otherwise the MACs are scanned
        // case-insensitively, and the first match's did is returned.
        if (devices.containsKey(didOrMac)) {
            return didOrMac;
        }
        for (YkDevice device : devices.values()) {
            if (didOrMac.equalsIgnoreCase(device.getMac())) {
                return device.getDid();
            }
        }
        return "";
    }

    public boolean isOnline(String did) {
        YkDevice device = getWanDevices(did);
        return device != null && device.isOnline();
    }

    public void subDid(String did) {
        // Nothing happens while disconnected. doConnect later subscribes every device in the map,
        // so a device put there in the meantime is still covered.
        if (TextUtils.isEmpty(did) || !isConnect()) {
            return;
        }
        try {
            client.subscribe(new String[]{"up/" + did, "online/" + did});
        } catch (MqttException e) {
            Logger.e(TAG, "subscribe " + did + ": " + e);
        }
    }

    public void subDid(String did, YkDevice device) {
        putDevice(did, device);
        subDid(did);
        queryStatus(did);
    }

    /**
     * 设备上线时调用：记下设备并订阅，不再查询状态
     */
    public void subDid2(String did, YkDevice device) {
        putDevice(did, device);
        subDid(did);
    }

    private void unsubscribe(String did) {
        if (isConnect()) {
            try {
                client.unsubscribe(new String[]{"up/" + did, "online/" + did});
            } catch (MqttException e) {
                Logger.e(TAG, "unsubscribe " + did + ": " + e);
            }
        }
    }

    public void queryStatus(String did) {
        if (TextUtils.isEmpty(did)) {
            return;
        }
        // The query is built from the current time in milliseconds as text, this client's uid, the
        // did and its MAC (empty when the did is unknown). It goes out on down/{did}.
        publishDown(did, new MqttMsg("status", String.valueOf(System.currentTimeMillis()), uid, did, getMac(did)).getSting());
    }

    public void queryStatus(List<YkDevice> list) {
        if (list == null) {
            return;
        }
        for (YkDevice device : list) {
            subDid(device.getDid());
            queryStatus(device.getDid());
        }
    }

    public void sendOrder(String did, Order order) {
        publishDown(did, new Gson().toJson(order));
    }

    public void mpeStatusQuery(String did, String mac, String endpointMac, String tid) {
        publishDown(did, new Gson().toJson(new MpeStatusQuery(mac, endpointMac, did, tid)));
    }

    public void publishDown(String did, String msg) {
        publishMessage("down/" + did, msg);
    }

    public void publishMessage(String topic, String msg) {
        if (!isConnect()) {
            Logger.e(TAG, "not connected, drop " + topic);
            return;
        }
        try {
            // QoS 0 and not retained: the message is sent at most once, with no retry and no
            // broker copy for devices that subscribe later.
            client.publish(topic, msg.getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            Logger.e(TAG, "publish " + topic + ": " + e);
        }
    }
}
