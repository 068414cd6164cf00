package ir;

import com.dorlavex.yk.YKTools;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.mqtt.MqttConnAckMessage;
import io.netty.handler.codec.mqtt.MqttConnectReturnCode;
import io.netty.handler.codec.mqtt.MqttDecoder;
import io.netty.handler.codec.mqtt.MqttEncoder;
import io.netty.handler.codec.mqtt.MqttFixedHeader;
import io.netty.handler.codec.mqtt.MqttMessage;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttMessageIdVariableHeader;
import io.netty.handler.codec.mqtt.MqttMessageType;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.netty.handler.codec.mqtt.MqttSubAckMessage;
import io.netty.handler.codec.mqtt.MqttSubAckPayload;
import io.netty.handler.codec.mqtt.MqttSubscribeMessage;
import io.netty.handler.codec.mqtt.MqttTopicSubscription;
import io.netty.handler.codec.mqtt.MqttUnsubscribeMessage;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN (not the project's code): the Yaokan IR hubs (devices) and the cloud message link they
 * hang on. A minimal MQTT 3.1.1 server on 127.0.0.1 (QoS 0, exact topic names, built on netty's
 * MQTT codec) relays what the app publishes, and each hub added with {@link #addHub} plays a device:
 * it takes the commands the SDK publishes to down/{did} and answers on up/{did} and online/{did}
 * the way the SDK's BaseManager/WANManager parse them, computed from what was sent:
 * status query -> online state; key command -> "IR sent" and a report_status; "55" learn -> a learnt
 * code for that key; "54" delete -> delrid; "51" download -> downloadrid; "1901"/"1900" light; "2301"
 * device info. Every IR code a hub emits is kept in {@link Hub#sent}.
 * <p>
 * {@link #startForSdk()} starts it on a free port and sets the system property yaokan.mqtt.url
 * (read by WANManager). Run alone: java ir.IrHub [port].
 */
public class IrHub {

    /** One virtual IR hub. */
    public static class Hub {
        public final String did;
        public final String mac;
        public volatile boolean online = true;
        public volatile boolean led = true;
        /** Every command the hub has emitted as IR: "rid:key". */
        public final List<String> sent = new CopyOnWriteArrayList<>();
        /** Air conditioner state per remote: mode, speed, temperature, vertical and horizontal swing. */
        public final Map<String, String[]> air = new ConcurrentHashMap<>();
        /** Remotes stored on the hub (downloaded codes). */
        public final Set<String> rids = ConcurrentHashMap.newKeySet();

        Hub(String did, String mac) {
            this.did = did;
            this.mac = mac;
        }
    }

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final Map<String, List<Channel>> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, Hub> hubs = new ConcurrentHashMap<>();
    private Channel server;

    public static IrHub startForSdk() throws InterruptedException {
        IrHub hub = new IrHub();
        hub.start(0);
        System.setProperty("yaokan.mqtt.url", "tcp://127.0.0.1:" + hub.port());
        return hub;
    }

    public void start(int port) throws InterruptedException {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new MqttDecoder(), MqttEncoder.INSTANCE, new Session());
                    }
                })
                .bind("127.0.0.1", port).sync().channel();
    }

    public int port() {
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    public void stop() {
        if (server != null) {
            server.close();
        }
        group.shutdownGracefully();
    }

    public Hub addHub(String did, String mac) {
        Hub hub = new Hub(did, mac);
        hubs.put(did, hub);
        return hub;
    }

    public Hub hub(String did) {
        return hubs.get(did);
    }

    /** Publishes to every client subscribed to the topic. */
    public void publish(String topic, String payload) {
        List<Channel> channels = subscriptions.get(topic);
        if (channels == null) {
            return;
        }
        for (Channel channel : channels) {
            if (channel.isActive()) {
                channel.writeAndFlush(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE)
                        .retained(false).payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build());
            }
        }
    }

    private class Session extends SimpleChannelInboundHandler<MqttMessage> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, MqttMessage msg) {
            MqttMessageType type = msg.fixedHeader().messageType();
            switch (type) {
                case CONNECT:
                    ctx.writeAndFlush(MqttMessageBuilders.connAck().returnCode(MqttConnectReturnCode.CONNECTION_ACCEPTED).build());
                    break;
                case SUBSCRIBE: {
                    MqttSubscribeMessage sub = (MqttSubscribeMessage) msg;
                    List<MqttTopicSubscription> topics = sub.payload().topicSubscriptions();
                    int[] granted = new int[topics.size()];
                    for (MqttTopicSubscription t : topics) {
                        List<Channel> list = subscriptions.computeIfAbsent(t.topicName(), k -> new CopyOnWriteArrayList<>());
                        if (!list.contains(ctx.channel())) {
                            list.add(ctx.channel());
                        }
                    }
                    ctx.writeAndFlush(new MqttSubAckMessage(new MqttFixedHeader(MqttMessageType.SUBACK, false, MqttQoS.AT_MOST_ONCE, false, 0),
                            MqttMessageIdVariableHeader.from(sub.variableHeader().messageId()), new MqttSubAckPayload(granted)));
                    break;
                }
                case UNSUBSCRIBE: {
                    MqttUnsubscribeMessage unsub = (MqttUnsubscribeMessage) msg;
                    for (String topic : unsub.payload().topics()) {
                        List<Channel> list = subscriptions.get(topic);
                        if (list != null) {
                            list.remove(ctx.channel());
                        }
                    }
                    ctx.writeAndFlush(new MqttMessage(new MqttFixedHeader(MqttMessageType.UNSUBACK, false, MqttQoS.AT_MOST_ONCE, false, 2),
                            MqttMessageIdVariableHeader.from(unsub.variableHeader().messageId())));
                    break;
                }
                case PUBLISH: {
                    MqttPublishMessage pub = (MqttPublishMessage) msg;
                    String topic = pub.variableHeader().topicName();
                    String payload = pub.payload().toString(StandardCharsets.UTF_8);
                    publish(topic, payload);
                    if (topic.startsWith("down/")) {
                        Hub hub = hubs.get(topic.substring(5));
                        if (hub != null) {
                            handle(hub, payload);
                        }
                    }
                    break;
                }
                case PINGREQ:
                    ctx.writeAndFlush(new MqttMessage(new MqttFixedHeader(MqttMessageType.PINGRESP, false, MqttQoS.AT_MOST_ONCE, false, 0)));
                    break;
                case DISCONNECT:
                    ctx.close();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            for (List<Channel> list : subscriptions.values()) {
                list.remove(ctx.channel());
            }
        }
    }

    /** The hub's part: one command from the app. */
    void handle(Hub hub, String payload) {
        String up = "up/" + hub.did;
        if (payload.startsWith("{")) {
            JsonObject json = JsonParser.parseString(payload).getAsJsonObject();
            String cmd = json.has("cmd") ? json.get("cmd").getAsString() : "";
            if ("status".equals(cmd)) {
                JsonObject status = new JsonObject();
                status.addProperty("did", hub.did);
                status.addProperty("mac", hub.mac);
                status.addProperty("online", hub.online);
                status.addProperty("version", "1.0.0");
                publish("online/" + hub.did, status.toString());
            } else if ("command".equals(cmd) && hub.online) {
                String rid = json.get("rc_id").getAsString();
                String key = json.get("key").getAsString();
                hub.sent.add(rid + ":" + key);
                JsonArray list = new JsonArray();
                list.add(item("power", key.equals("off") ? "0" : "1"));
                if (json.get("be_rc_type").getAsInt() == 7) {
                    // an air key sets mode_speed_temp_ver_hor; "*" or an empty field leaves that
                    // part of the air conditioner's state as it was
                    String[] state = hub.air.computeIfAbsent(rid, k -> new String[]{"a", "s0", "26", "u0", "l0"});
                    String[] fields = key.split("_", -1);
                    for (int i = 0; i < state.length && i < fields.length; i++) {
                        if (!fields[i].isEmpty() && !"*".equals(fields[i])) {
                            state[i] = fields[i];
                        }
                    }
                    list.add(item("ac_status", String.join("_", state)));
                }
                JsonObject report = new JsonObject();
                report.addProperty("type", "report_status");
                report.addProperty("rc_id", rid);
                report.add("status", list);
                publish(up, report.toString());
            }
            return;
        }
        if (payload.length() < 4) {
            return;
        }
        String head = payload.substring(0, 2);
        String body = payload.substring(2);
        switch (head) {
            case "55": {
                // learn: the key pressed on the physical remote is captured as a hex waveform
                JsonObject study = JsonParser.parseString(body).getAsJsonObject();
                String key = study.get("key").getAsString();
                StringBuilder hex = new StringBuilder();
                for (byte b : (study.get("rid").getAsString() + key).getBytes(StandardCharsets.UTF_8)) {
                    hex.append(String.format("%02X", b));
                }
                JsonObject result = new JsonObject();
                result.addProperty("type", "IR");
                result.addProperty("data", "01" + new YKTools().encode(5, hex.toString()).replace("\r\n", ""));
                publish(up, result.toString());
                break;
            }
            case "54":
            case "51": {
                JsonObject treaty = JsonParser.parseString(body).getAsJsonObject();
                String rid = treaty.has("rid") ? treaty.get("rid").getAsString() : "";
                JsonObject result = new JsonObject();
                if ("54".equals(head)) {
                    if ("aa".equals(treaty.has("code") ? treaty.get("code").getAsString() : "")) {
                        hub.rids.clear();
                    } else {
                        hub.rids.remove(rid);
                    }
                    result.addProperty("type", "delrid");
                } else {
                    hub.rids.add(rid);
                    result.addProperty("type", "downloadrid");
                }
                result.addProperty("rid", rid);
                result.addProperty("code", "0");
                publish(up, result.toString());
                break;
            }
            case "19":
                hub.led = "01".equals(body);
                break;
            case "23": {
                JsonObject info = new JsonObject();
                info.addProperty("mac", hub.mac);
                info.addProperty("did", hub.did);
                info.addProperty("ip", "127.0.0.1");
                info.addProperty("signal", "-40");
                info.addProperty("led", hub.led ? "01" : "00");
                info.addProperty("name", "YKK-IRHUB");
                publish(up, new YKTools().encode(5, new Gson().toJson(info)).replace("\r\n", ""));
                break;
            }
            default:
                break;
        }
    }

    private static JsonObject item(String key, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("status", status);
        return o;
    }

    public static void main(String[] args) throws Exception {
        IrHub hub = new IrHub();
        hub.start(args.length > 0 ? Integer.parseInt(args[0]) : 1883);
        hub.addHub("DID0000000000001", "A1B2C3D4E5F6");
        System.out.println("IR hub link on tcp://127.0.0.1:" + hub.port());
    }
}
