/*
 * Keeps a TCP link to a device, reading replies on a background thread and writing each command on
 * its own short-lived thread. connect starts a SocketThread, which opens the socket and stores it
 * and its streams in fields shared with disconnect and the senders. The thread reports success or
 * failure to the listener, then keeps reading until the peer closes, disconnect sets isStop, or a
 * read fails. When built with a SoftApConfig, the client installs its own listener, which sends a
 * registration message once the link is up and forwards each text reply to Yaokan as a WiFiStatus
 * message.
 */
package com.dorlavex.yaokansdk.manager;

import app.text.TextHelper;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlavex.yaokansdk.model.SoftApConfig;
import com.dorlavex.yaokansdk.model.SoftApRegister;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;

public class ApTcpClient {
    public String TAG_log = "Ykk_Socket";
    /**
     * Set by disconnect, and cleared again by connect.
     */
    private volatile boolean isStop = false;
    /**
     * connect always targets this address and port, and nothing in the class changes them.
     */
    private String host = "192.168.4.1";
    private int tcp_port = 8266;

    private Socket mSocket;
    private OutputStream mOutputStream;
    private InputStream mInputStream;
    private SocketThread mSocketThread;


    /**
     * Set by setOnDataReceiveListener, or to the built-in registration listener by the
     * SoftApConfig constructor.
     */
    private OnDataReceiveListener onDataReceiveListener = null;

    /**
     * Holds the code of the latest sendByteCmd call; each received chunk is reported with whatever
     * value it holds at read time, so a reply is not matched to the request that caused it.
     */
    private int requestCode = -1;

    /**
     * 连接Socket
     */
    public void connect() {

        Logger.e("TCP:connect");
        // Cleared before the thread starts, so a previous disconnect does not stop the new read
        // loop at once.
        isStop = false;
        mSocketThread = new SocketThread(host, tcp_port);
        mSocketThread.start();
    }

    /**
     * 断开Socket
     */
    public void disconnect() {
        Logger.e("TCP:disconnect");
        // Set first so that both the read loop and a connect still in progress see the stop;
        // closing the streams also ends a read blocked in the thread with an IOException, which
        // the thread reports through onConnectFail.
        isStop = true;
        try {
            if (mOutputStream != null) mOutputStream.close();
            if (mInputStream != null) mInputStream.close();
            if (mSocket != null) {
                mSocket.close();
                mSocket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mSocketThread != null) {
            mSocketThread.interrupt();
        }
    }

    /**
     * 判断Socket是否连接成功
     */
    public boolean isConnect() {
        if (mSocket != null) {
            // Socket.isConnected stays true after a socket is closed, so this mainly tells whether
            // mSocket has been set.
            return mSocket.isConnected();
        }
        return false;
    }

    /**
     * 接收服务器数据的监听
     */
    public interface OnDataReceiveListener {
        /**
         * 当连接成功
         */
        public void onConnectSuccess();

        /**
         * 当连接失败
         */
        public void onConnectFail();

        /**
         * 接收到数据
         */
        public void onDataReceive(final byte[] rec, final int rec_ing, final int requestCode);
    }


    /**
     * Socket连接类
     */
    public class SocketThread extends Thread {

        /**
         * Target captured at construction; the thread reads and writes the outer client's socket
         * and stream fields.
         */
        private int port;
        private String ip;

        public SocketThread(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public void run() {
            Log.d(TAG_log, "SocketThread start ");
            super.run();
            InetAddress serverAddress;
            try {
                // Any socket left from an earlier connect is closed before a new one is opened.
                if (mSocket != null) {
                    mSocket.close();
                    mSocket = null;
                }
                serverAddress = InetAddress.getByName(ip);
                // The constructor blocks until it connects or throws, and the catch below reports
                // a throw as onConnectFail.
                Socket socket = new Socket(serverAddress, port);
                mSocket = socket;
                // disconnect may have run while the constructor was blocked; in that case the new
                // socket is closed and no callback fires.
                if (isStop) {
                    socket.close();
                    mSocket = null;
                    return;
                }
                if (!isConnect()) {
                    onDataReceiveListener.onConnectFail();
                    Log.e(TAG_log, "SocketThread connect fail");
                    return;
                } else {
                    // The streams are stored before onConnectSuccess, so a send made inside that
                    // callback, as the registration listener does, finds mOutputStream set.
                    mOutputStream = mSocket.getOutputStream();
                    mInputStream = mSocket.getInputStream();
                    onDataReceiveListener.onConnectSuccess();
                }
            } catch (IOException e) {
                onDataReceiveListener.onConnectFail();
                Log.e(TAG_log, TextHelper.newBuilderWithString("SocketThread connect io exception = ").append(e.getMessage()).toString());
                e.printStackTrace();
                return;
            }
            Log.d(TAG_log, "SocketThread connect over ");
            // Kept locally so this socket is closed after the loop even if disconnect or a later
            // connect has nulled or replaced mSocket.
            Socket socket = mSocket;
            while (isConnect() && !isStop && !isInterrupted()) {
                try {
                    // A fresh buffer on each pass lets a listener keep the array, but only its
                    // first rec_ing bytes are valid.
                    byte[] buffer = new byte[1024];
                    if (mInputStream == null) break;
                    int rec_ing = mInputStream.read(buffer);
                    // -1 means the peer closed the stream; a read of 0 bytes is not reported.
                    if (rec_ing < 0) break;
                    if (rec_ing > 0) {
                        if (onDataReceiveListener != null) {
                            onDataReceiveListener.onDataReceive(buffer, rec_ing, requestCode);
                        }
                    }
                    Log.i(TAG_log, "SocketThread read listening");
                } catch (IOException e) {
                    onDataReceiveListener.onConnectFail();
                    Log.e(TAG_log, TextHelper.newBuilderWithString("SocketThread read io exception = ").append(e.getMessage()).toString());
                    e.printStackTrace();
                    break;
                }
            }
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 发送命令(二进制数据流)
     *
     * @param cmds 命令
     */
    public void sendByteCmd(final byte[] cmds, final int code) {
        // Stored before the write, so replies read afterward carry this code.
        this.requestCode = code;
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // A write is dropped silently while no connection has set the stream; because
                    // each call runs on its own thread, the order of two quick sends is not fixed.
                    if (mOutputStream != null) {
                        mOutputStream.write(cmds);
                        mOutputStream.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 发送命令(字符串)
     */
    public void sendStrCmds(String data, final int code) {
        // Encoded with the platform default charset.
        byte[] cmds_print = data.getBytes();
        sendByteCmd(cmds_print, code);
    }

    /**
     * 发送中文命令
     */
    public void sendChsPrtCmds(String data, final int code) {
        try {
            // If GB2312 is not supported, nothing is sent.
            byte[] cmds_print = data.getBytes("GB2312");
            sendByteCmd(cmds_print, code);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置接受数据委托
     *
     * @param onDataReceiveListener 委托
     */
    public void setOnDataReceiveListener(OnDataReceiveListener onDataReceiveListener) {
        this.onDataReceiveListener = onDataReceiveListener;
    }

    private SoftApConfig config;

    public ApTcpClient() {
    }

    public ApTcpClient(SoftApConfig config) {
        this.config = config;

        Log.e("YKK", "register client created");

        // Built-in listener: it registers on connect, ignores failures and forwards non-empty
        // replies.
        onDataReceiveListener = new OnDataReceiveListener() {
            @Override
            public void onConnectSuccess() {
                Log.e("YKK", "注册中1...");
                // The registration text goes out under request code 1002; when Yaokan.HOST is
                // empty it is an empty array and nothing is written.
                sendByteCmd(getRegisterCode().getBytes(), 1002);
            }

            @Override
            public void onConnectFail() {
            }

            @Override
            public void onDataReceive(byte[] mbuffer, int mbl, int requestCode) {
                // Only the mbl bytes actually read are copied before decoding with the default
                // charset.
                byte[] data = new byte[mbl];
                System.arraycopy(mbuffer, 0, data, 0, data.length);
                String result = new String(data);

                if (!TextUtils.isEmpty(result)) {
                    Yaokan.instance().onBBC(MsgType.WiFiStatus, new YkMessage(2, "", result), null);
                }
            }
        };
    }

    /**
     * Returns the empty string when Yaokan.HOST is empty; otherwise it returns the SoftApRegister
     * JSON, holding host, port as text, the config's SSID, password and did, and an empty last
     * field, prefixed with "42". config must be non-null, and only the SoftApConfig constructor
     * sets it.
     */
    public String getRegisterCode() {
        String data = "";
        if (!TextUtils.isEmpty(Yaokan.HOST)) {

            Gson gson = new Gson();
            SoftApRegister register = new SoftApRegister(Yaokan.HOST, TextHelper.appendIntAndString(new StringBuilder(), Yaokan.PORT, ""), config.getSsid(), config.getPsw(), config.getDid(), "");
            String msg = gson.toJson(register);
            Logger.e("getRegisterCode");
            msg = TextHelper.concatTwoStrings("42", msg);
            data = msg;
        }
        return data;
    }
}
