/*
 * Broadcasts a configuration string over UDP on the Wi-Fi subnet and collects the replies. A send
 * thread and a receive thread share the socket, the two flags and lock. The sender sends one
 * packet and then waits on lock until the receive thread's retry path or stop wakes it. The first
 * reply is parsed as a gateway configuration for the listener's view model. The socket field must
 * be assigned before the threads start, since neither thread creates it.
 */
package app.mesh.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;
import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel.ScanListener;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.mvvm.result.Result2;

import lib.json.core.util.JsonUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * UDP配网Socket
 */
public class UdpConfigSocket {
    public Context context = null;
    public DatagramSocket socket = null;
    public String sendData = null;
    public boolean sending = true;
    public boolean receiving = true;
    public List<String> receivedMessages = new ArrayList<>();
    /**
     * Must be a ScanListener by the time replies are handled, because the receive thread casts it
     * to reach the view model.
     */
    public ResultListener listener;

    /**
     * 扫描超时时间,ms
     */
    public long timeoutMillis = 120000;
    /**
     * Never assigned in this class. The retry path compares the current time minus startTime with
     * timeoutMillis, so while startTime stays 0 the window counts as already expired.
     */
    public long startTime;
    public long lastReceiveTime;
    /**
     * 收到数据后是否继续监听
     */
    public boolean keepOpen = false;
    public String logTag = "Brightlink ";
    /**
     * Pairs the two threads: the sender waits on it after each packet, and the receive
     * thread's retry path and stop() notify it.
     */
    public Object lock = new Object();

    public UdpConfigSocket(Context context, String sendData) {
        this.context = context;
        this.sendData = sendData;
    }

    /**
     * 启动发送
     */
    public class SendThread extends Thread {
        @Override
        public void run() {
            try {
                String broadcastIp = getBroadcastAddress();
                if (socket != null) {
                    // getBroadcastAddress returns null without a context, and
                    // InetAddress.getByName(null) then resolves to the loopback address.
                    InetAddress group = InetAddress.getByName(broadcastIp);
                    while (sending) {
                        Log.e(logTag, "发送数据=" + sendData + ";sendPort=38889");
                        // 直接走wifi的广播地址，也能发送消息
                        byte[] bytes = sendData.getBytes();
                        DatagramPacket packet = new DatagramPacket(bytes, bytes.length,
                                group, 38889);
                        socket.send(packet);
                        Log.e(logTag, "发送数据完成 receiveFlag =" + receiving);
                        // 等待接收线程唤醒后再次发送
                        try {
                            synchronized (lock) {
                                // Each pass sends once and then blocks until notified, so packets
                                // go out only in step with receive retries or stop; the 300 ms
                                // sleep spaces them out.
                                lock.wait();
                            }
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 启动接收
     */
    public class ReceiveThread extends Thread {
        @Override
        public void run() {
            try {
                if (socket != null) {
                    while (receiving) {
                        // A new 1024-byte buffer is used for each packet, and receive truncates
                        // any longer datagram to that size.
                        byte[] data = new byte[1024];
                        DatagramPacket dp = new DatagramPacket(data, data.length);
                        socket.receive(dp);
                        String result = new String(dp.getData(), 0, dp.getLength(), "UTF-8");
                        if (TextUtils.isEmpty(result)) {
                            continue;
                        }
                        Log.e(logTag, "接收数据=" + result);
                        if (!TextUtils.isEmpty(sendData) && result.contains(sendData)) {
                            receivedMessages.add(result);
                        } else {
                            receivedMessages.add(result);
                        }
                    }

                }
            } catch (Exception e) {
                // The loop above never reports anything; replies are handled only here, each time
                // receive throws.
                e.printStackTrace();
                Log.e(logTag, "Exception receiveFlag=" + receiving);
                // After stop, receiving is false, so the exception caused by closing the socket
                // ends the thread without posting.
                if (receiving) {
                    if (receivedMessages.size() > 0) {
                        ScanListener scanListener = (ScanListener) listener;
                        List<String> messages = receivedMessages;
                        // 第一条回复解析为网关配置
                        if (messages != null && messages.size() > 0 && !TextUtils.isEmpty(messages.get(0))) {
                            Britetro_ZigbeeConnectViewModel.ArgGatewayConfig config = JsonUtils.fromJson(messages.get(0),
                                    Britetro_ZigbeeConnectViewModel.ArgGatewayConfig.class);
                            if (config != null) {
                                Britetro_ZigbeeConnectViewModel viewModel = scanListener.viewModel;
                                // The view model's list is created on first use and then appended
                                // to, so each delivery adds a config and posts the whole list.
                                if (viewModel.gatewayConfigs == null) {
                                    viewModel.gatewayConfigs = new ArrayList<>();
                                }
                                viewModel.gatewayConfigs.add(config);
                                viewModel.gatewayConfigsLive.postValue(Result2.success(viewModel.gatewayConfigs));
                            }
                        }
                        if (!keepOpen) {
                            UdpConfigSocket.this.stop();
                        }
                    } else {
                        // Within the window this stores the current time, wakes the sender, waits
                        // 100 ms and calls run again on the same thread. Example: startTime 1000
                        // and a failure at 31000 gives 30000 < 120000, so it retries; a failure at
                        // 126000 gives 125000, so it posts failure -1 and stops.
                        if ((lastReceiveTime = new Date().getTime()) - startTime < timeoutMillis) {
                            synchronized (lock) {
                                lock.notify();
                            }
                            SystemClock.sleep(100);
                            // 重新启动接收
                            run();
                        } else {
                            ((ScanListener) listener).viewModel.gatewayConfigsLive
                                    .postValue(Result2.failure(-1, "内部错误"));
                            UdpConfigSocket.this.stop();
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取广播IP地址
     */
    public String getBroadcastAddress() {
        if (context != null) {
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            android.net.wifi.WifiInfo info = wifi.getConnectionInfo();
            android.net.DhcpInfo dhcp = wifi.getDhcpInfo();
            int ipAddress = info.getIpAddress();

            int broadcast = (ipAddress & dhcp.netmask) | ~dhcp.netmask;
            return android.text.format.Formatter.formatIpAddress(broadcast);
        } else {
            return null;
        }
    }

    public interface ResultListener {

    }


    /**
     * 停止广播接收
     */
    public void stop() {
        Log.e(logTag, "正在停止UDP" + receiving);
        // Both flags are cleared before notifyAll, so the woken sender sees sending false and
        // exits. Closing the socket then breaks a blocked receive, and the receive thread ignores
        // that because receiving is already false.
        receiving = false;
        // 发送完毕，关闭发送线程
        sending = false;
        synchronized (lock) {
            lock.notifyAll();
        }
        context = null;
        listener = null;
        if (socket != null) {
            socket.close();
        }
    }
}
