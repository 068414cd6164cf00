/*
 * Drives gateway pairing. It finds gateways on the local network by UDP broadcast, polls once a
 * second for candidate sub-devices under a gateway, and binds a chosen sub-device through one
 * shared ArgDeviceRegistration. Each outcome goes out on its own MutableLiveData through
 * postValue, because the work runs on Timer, socket or callback threads. Polling reads and clears
 * the session-wide isbind flag in ArgSessionManager, so only one poll timer is kept at a time, and
 * onCleared cancels it. ArgGatewayConfig is a plain holder for one gateway's reported fields.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.ApiCallbacks;
import app.device.setup.SameDeviceIdPredicate;
import app.mesh.setup.UdpConfigSocket;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Zigbee子设备连接页面的ViewModel，管理网关设备的绑定流程
 */
public class Britetro_ZigbeeConnectViewModel extends RxBaseViewModel {
    // 已知网关配置列表
    public List<ArgGatewayConfig> gatewayConfigs;
    // 轮询定时器
    public Timer scanTimer;
    // 进度LiveData
    public MutableLiveData<Integer> progressLive = new MutableLiveData<>();
    // 设备注册相关（绑定子设备操作）
    public ArgDeviceRegistration deviceRegistration;
    // UDP配网套接字（网关发现）
    public UdpConfigSocket gatewayClient;
    // 候选子设备列表
    public List<ArgGateWayCandidateNode> candidateNodes = new ArrayList<>();
    // 网关列表LiveData
    public MutableLiveData<Result2<List<ArgGatewayConfig>>> gatewayConfigsLive = new MutableLiveData<>();
    // 绑定结果LiveData
    public MutableLiveData<Result2<Object>> bindResultLive = new MutableLiveData<>();
    // 候选子设备列表LiveData
    public MutableLiveData<Result2<List<ArgGateWayCandidateNode>>> candidateNodesLive = new MutableLiveData<>();
    // 设备LiveData
    public MutableLiveData<Result2<ArgDevice>> deviceLive = new MutableLiveData<>();

    // 构造函数，初始化ViewModel并创建设备注册对象
    public Britetro_ZigbeeConnectViewModel(@NonNull Application application) {
        super(application);
        // One registration object is made per ViewModel, and both startPolling and
        // bindGatewayDevice reuse it.
        deviceRegistration = new ArgDeviceRegistration();
    }

    @Override
    public void onCleared() {
        // Cancelling the timer here stops queued poll ticks from still making requests and posting
        // results after the ViewModel is gone.
        super.onCleared();
        // 停止轮询定时器
        if (scanTimer != null) scanTimer.cancel();
    }

    // 发现网关：通过UDP广播扫描局域网内的网关设备
    public void discoverGateways(Context context) {
        // The socket helper is created lazily and kept in the field, so a repeat call reuses the
        // same object and only resets its search settings below.
        if (gatewayClient == null) {
            // 创建UDP配网套接字
            gatewayClient = new UdpConfigSocket(context,"{\"Command\":\"Get\"}");
        }

        UdpConfigSocket client = gatewayClient;
        UdpConfigSocket.ResultListener listener = new ScanListener();
        // 配置搜索参数
        client.timeoutMillis = 120000L;
        // The search window is 120000 ms, which is two minutes counted from startTime. Sending and
        // receiving are switched on before either thread is started.
        client.sending = true;
        client.receiving = true;
        client.startTime = new Date().getTime();
        client.listener = listener;
        String message = client.sendData;
        try {
            client.sendData = message;
            // When no broadcast address can be derived, the search stops with only a log line, and
            // this call starts no threads.
            String broadcastIp = client.getBroadcastAddress();
            Log.e(client.logTag, "broadCastIP=" + broadcastIp);
            if (broadcastIp != null) {
                try {
                    // The socket first binds straight to fixed local port 38899. If that throws,
                    // for example because an earlier search still holds the port, the fallback
                    // makes an unbound socket, enables address reuse and only then binds the same
                    // port. Reuse must be set before bind to have any effect.
                    client.socket = new DatagramSocket(38899);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 端口被占用时改用可复用地址绑定
                    if (client.socket == null) {
                        (client.socket = new DatagramSocket(null)).setReuseAddress(true);
                        client.socket.bind(new InetSocketAddress(38899));
                    }
                }
                // With a 3000 ms timeout, a blocking receive on this socket waits at most three
                // seconds before it throws SocketTimeoutException, instead of waiting forever.
                client.socket.setSoTimeout(3000);
                // Socket and settings must be in place before these start. Both threads are inner
                // instances bound to this same client object.
                client.new SendThread().start();
                client.new ReceiveThread().start();
            } else {
                Log.e(client.logTag, "ip地址为空");
            }
        } catch (Exception e) {
            // Any setup failure, including a failed fallback bind, is only printed. No LiveData
            // field receives an error in that case.
            e.printStackTrace();
        }
    }

    // 网关搜索结果的接收方，UdpConfigSocket 把第一条回复解析后交给 viewModel
    public class ScanListener implements UdpConfigSocket.ResultListener {
        /**
         * As a non-static inner class, each listener is tied to the ViewModel instance that
         * created it in discoverGateways.
         */
        public final Britetro_ZigbeeConnectViewModel viewModel = Britetro_ZigbeeConnectViewModel.this;
    }

    // 设置进度值
    public void setProgress(int progress) {
        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, observers may see only the last one.
        progressLive.postValue(progress);
    }

    // 开始轮询扫描候选子设备
    public void startPolling(String deviceId, long timeoutMillis) {
        // startTime is fixed once per polling session, not per tick. For example, with
        // timeoutMillis 60000, ticks at 1 s, 2 s and so on run until the first tick past 60 s,
        // which cancels the timer.
        final long startTime = System.currentTimeMillis();
        // Timer tasks run on a background thread, which is why results are published with
        // postValue rather than setValue. A timer started before (the 485 search, then its add
        // step) stops, so that only one poll takes the session's isbind flag.
        if (scanTimer != null) scanTimer.cancel();
        // A fresh Timer is needed because a cancelled Timer cannot be scheduled again.
        scanTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // 检查是否超时
                if (System.currentTimeMillis() - startTime > timeoutMillis) {
                    // A task may cancel its own timer, and doing so ends every later tick of that
                    // timer.
                    scanTimer.cancel();
                    return;
                }

                // 检查是否绑定成功或超时，准备查询子设备列表
                if (ArgSessionManager.sharedInstance().isbind ||
                        System.currentTimeMillis() - startTime > timeoutMillis) {
                    // Only a tick that finds isbind set sends a request, using the session token.
                    // Replies arrive asynchronously.
                    deviceRegistration.fetchCandidateList1(
                            deviceId,
                            ArgSessionManager.sharedInstance().token, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
                                @Override
                                public void onFailure(int code, String message) {
                                    // 查询失败，发布错误结果
                                    ArgSessionManager.sharedInstance().isbind = false;
                                    // Failure clears isbind and reports fixed code 13520 with the
                                    // same text used for an empty list, whatever code the server
                                    // gave. Observers cannot tell the two cases apart.
                                    candidateNodesLive.postValue(Result2.failure(13520, "轮询超时"));
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    // 解析返回的候选子设备列表
                                    List<ArgGateWayCandidateNode> nodeList = (List<ArgGateWayCandidateNode>) data;
                                    // A null or empty list is reported as a failure rather than as
                                    // an empty success.
                                    if (nodeList != null && nodeList.size() > 0) {
                                        // 去重后添加到候选列表
                                        for (ArgGateWayCandidateNode node : nodeList) {
                                            // A node is added only when no stored node matches it
                                            // under SameDeviceIdPredicate. candidateNodes builds
                                            // up across ticks and this class never clears it, so
                                            // replies [A,B] then [B,C] leave [A,B,C]. The same
                                            // list object is posted each time.
                                            long count = candidateNodes.stream().filter(new SameDeviceIdPredicate(node)).count();
                                            if (count <= 0) {
                                                candidateNodes.add(node);
                                            }
                                        }
                                        // 发布候选设备列表
                                        candidateNodesLive.postValue(Result2.success(candidateNodes));
                                    } else {
                                        candidateNodesLive.postValue(Result2.failure(13520, "轮询超时"));
                                    }

                                    // 重置绑定状态
                                    if (ArgSessionManager.sharedInstance().isbind){
                                        // Clearing the flag after a reply means a later tick
                                        // requests again only if isbind has been set anew.
                                        ArgSessionManager.sharedInstance().isbind = false;
                                    }
                                }
                            }));

                    // The flag is also cleared right after the request is issued, before any
                    // reply. The next tick sends another request only if something sets isbind
                    // again in the meantime.
                    ArgSessionManager.sharedInstance().isbind = false ;
                }
            }
        };
        // 每秒轮询一次
        scanTimer.schedule(task, 1000, 1000);
    }

    // 绑定网关下的子设备
    public void bindGatewayDevice(String uid, String productKey, String deviceName, String deviceSecret, String token) {
        // 调用设备注册接口绑定子设备
        deviceRegistration.startGateWayDeviceBinding(uid, productKey, deviceName, deviceSecret, token, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            // On success bindResultLive carries the raw response object. On failure it carries the
            // server's own code and message, unlike the polling path, which substitutes 13520.
            @Override
            public void onSuccess(Object data) {
                // 绑定成功，发布结果
                bindResultLive.postValue(Result2.success(data));
            }

            @Override
            public void onFailure(int code, String message) {
                // 绑定失败，发布错误结果
                bindResultLive.postValue(Result2.failure(code, message));
            }
        }));
    }

    // 已知网关配置类，包含网关的基本信息
    public static class ArgGatewayConfig {
        // 指令
        private String Command;
        // gateway id
        private String GatewayId;
        // gateway model
        private String GatewayModel;
        // ip address
        private String Ip;
        // mac address
        private String Mac;
        // Port
        private String Port;
        // product key
        private String ProductKey;
        // 网关版本
        private String gw_version;
        private String pt_version;

        /**
         * These accessors do no validation and set no defaults, so callers should expect null for
         * any field that was never set.
         */
        public String getCommand() {
            return Command;
        }

        public String getGatewayId() {
            return GatewayId;
        }

        public String getGatewayModel() {
            return GatewayModel;
        }

        public String getGw_version() {
            return gw_version;
        }

        public String getIp() {
            return Ip;
        }

        public String getMac() {
            return Mac;
        }

        public String getPort() {
            return Port;
        }

        public String getProductKey() {
            return ProductKey;
        }

        public String getPt_version() {
            return pt_version;
        }

        public void setCommand(String command) {
            Command = command;
        }

        public void setGatewayId(String gatewayId) {
            GatewayId = gatewayId;
        }

        public void setGatewayModel(String gatewayModel) {
            GatewayModel = gatewayModel;
        }

        public void setGw_version(String gw_version) {
            this.gw_version = gw_version;
        }

        public void setIp(String ip) {
            Ip = ip;
        }

        public void setMac(String mac) {
            Mac = mac;
        }

        public void setPort(String port) {
            Port = port;
        }

        public void setProductKey(String productKey) {
            ProductKey = productKey;
        }

        public void setPt_version(String pt_version) {
            this.pt_version = pt_version;
        }
    }
}
