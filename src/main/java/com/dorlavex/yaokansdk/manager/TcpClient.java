/*
 * Talks to a device over a plain TCP socket: connect() starts a SocketThread that opens the
 * socket, takes its streams, calls the listener and then loops reading up to 1024 bytes at a time,
 * passing each chunk to the listener with the latest requestCode. Writes run in order on a
 * single-thread executor. With the host constructor, the default listener sends a registration
 * code on connect and passes received text to LANManager.parseMsg, while Yaokan gets ConfigTake
 * message 4 after connecting and 5 after each non-empty chunk. disconnect() sets isStop and closes
 * the streams and socket, which ends the blocked read.
 */
package com.dorlavex.yaokansdk.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlavex.yaokansdk.model.AppRegister;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.Logger;
import com.dorlavex.yk.YKTools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TcpClient {
    public String TAG_log = "Ykk_Socket";
    private Socket mSocket;
    private SocketThread mSocketThread;
    private final ExecutorService mSendExecutor = Executors.newSingleThreadExecutor();
    private OutputStream mOutputStream;
    /**
     * Written by disconnect on the caller's thread and read by the socket thread, hence volatile.
     */
    private volatile boolean isStop = false;
    private InputStream mInputStream;
    private int mIndex;
    private String mMac;
    private String uid;
    private String type;
    /**
     * Holds the last code given to sendByteCmd; each received chunk is tagged with whatever value
     * is current when it is read, not necessarily the code of the request it answers.
     */
    private int requestCode = -1;
    private String host;
    private int tcp_port;
    /**
     * Leaves host, port and listener unset; the socket thread calls the listener on connect
     * success or failure without a null check, so setOnDataReceiveListener belongs before
     * connect().
     */
    public TcpClient() {
    }

    public interface OnDataReceiveListener {
        void onConnectSuccess();

        void onConnectFail();

        void onDataReceive(byte[] buffer, int size, int requestCode);
    }

    public void connect() {
        Logger.e("TCP:connect");
        isStop = false;
        mSocketThread = new SocketThread(host, tcp_port);
        mSocketThread.start();
    }


    public void disconnect() {
        Logger.e("TCP:disconnect");
        // Set first so a thread still blocked in new Socket(...) closes what it opens.
        isStop = true;
        try {
            // The streams are closed but left set, so a later send reaches a closed stream and its
            // IOException is caught and printed.
            if (mOutputStream != null) {
                mOutputStream.close();
            }
            if (mInputStream != null) {
                mInputStream.close();
            }
            // Clearing mSocket matters: Socket.isConnected() stays true after close, so only the
            // null makes isConnect() false. Closing the socket, not the interrupt, unblocks a
            // pending read.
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

    public boolean isConnect() {
        if (mSocket != null)
            return mSocket.isConnected();
        return false;
    }

    /**
     * Sends run one at a time on a single background thread, in the order they were made.
     * Nothing is written before the stream exists.
     */
    public void sendByteCmd(final byte[] mBuffer, int requestCode) {
        // Stored at call time, before the queued write runs.
        this.requestCode = requestCode;
        mSendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no stream yet the buffer is dropped, not kept for later.
                    if (mOutputStream != null) {
                        mOutputStream.write(mBuffer);
                        mOutputStream.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void sendChsPrtCmds(String mText, int requestCode) {
        try {
            // If the GB2312 charset is missing, the exception is printed and nothing is sent.
            sendByteCmd(mText.getBytes("GB2312"), requestCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void sendStrCmds(String mText, int requestCode) {
        sendByteCmd(mText.getBytes(), requestCode);
    }

    private OnDataReceiveListener onDataReceiveListener = null;

    public void setOnDataReceiveListener(OnDataReceiveListener dataReceiveListener) {
        this.onDataReceiveListener = dataReceiveListener;
    }

    public class SocketThread extends Thread {
        private String ip;
        private int port;

        public SocketThread(String ip, int port) {
            super();
            this.ip = ip;
            this.port = port;
        }

        @Override
        public void run() {
            Log.d(TAG_log, "SocketThread start ");
            super.run();
            try {
                // Closes a socket left by an earlier connect before opening a new one.
                if (mSocket != null) {
                    mSocket.close();
                    mSocket = null;
                }
                InetAddress aimAddress = InetAddress.getByName(ip);
                // Blocks until connected or throws; an unknown host or refused connection lands in
                // the catch.
                Socket socket = new Socket(aimAddress, port);
                mSocket = socket;
                // disconnect() may have run while the constructor blocked, so the new socket is
                // dropped here.
                if (isStop) {
                    socket.close();
                    mSocket = null;
                    return;
                }
                if (!isConnect()) {
                    onDataReceiveListener.onConnectFail();
                    Log.e(TAG_log, "SocketThread connect fail");
                    return;
                }
                mOutputStream = mSocket.getOutputStream();
                mInputStream = mSocket.getInputStream();
                // With the default listener this queues the registration code under request code
                // 1002.
                onDataReceiveListener.onConnectSuccess();
            } catch (IOException e) {
                onDataReceiveListener.onConnectFail();
                Log.e(TAG_log, "SocketThread connect io exception = " + e.getMessage());
                e.printStackTrace();
                return;
            }
            Log.d(TAG_log, "SocketThread connect over ");
            if (Yaokan.instance() != null) {
                Yaokan.instance().onBBC(MsgType.ConfigTake, new YkMessage(4, mMac, null), null);
            }
            // Kept locally so the socket this thread opened is closed at the end even if mSocket
            // is replaced or cleared.
            Socket socket = mSocket;
            while (isConnect() && !isStop && !this.isInterrupted()) {
                try {
                    int size = 0;
                    // A new array per read, so the listener may keep it.
                    byte[] buffer = new byte[1024];
                    if (mInputStream == null) return;
                    size = mInputStream.read(buffer);
                    // -1 means the peer closed the stream; the loop ends without calling
                    // onConnectFail.
                    if (size < 0) break;
                    if (size > 0) {
                        if (onDataReceiveListener != null) {
                            onDataReceiveListener.onDataReceive(buffer, size, requestCode);
                        }
                    }
                    Log.i(TAG_log, "SocketThread read listening");
                } catch (IOException e) {
                    // A disconnect() closing the socket mid-read also lands here, so onConnectFail
                    // fires for a deliberate stop too.
                    onDataReceiveListener.onConnectFail();
                    Log.e(TAG_log, "SocketThread read io exception = " + e.getMessage());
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

    public TcpClient(String mHost, int mTcpIp, int mIndex, String mMac, String uid) {
        this(mHost, mTcpIp, mIndex, mMac, uid, "");

    }

    public TcpClient(String mHost, int mTcpIp, int mIndex, String mMac, String uid, String type) {
        this.host = mHost;
        this.tcp_port = mTcpIp;
        this.mIndex = mIndex;
        this.mMac = mMac;
        this.uid = uid;
        this.type = type;
        onDataReceiveListener = new OnDataReceiveListener() {
            @Override
            public void onConnectSuccess() {
                sendByteCmd(getRegisterCode().getBytes(), 1002);
            }

            @Override
            public void onConnectFail() {

            }

            @Override
            public void onDataReceive(byte[] buffer, int size, int requestCode) {
                // Only the first size bytes are valid and they are decoded with the default
                // charset; one chunk can hold part of a message or several, and is parsed as it
                // is.
                byte[] temp = new byte[size];
                System.arraycopy(buffer, 0, temp, 0, size);
                String data = new String(temp);
                if (!TextUtils.isEmpty(data)) {
                    LANManager.instanceLANManager().parseMsg(mMac, LANManager.class.getName(), data);
                    if (Yaokan.instance() != null) {
                        Yaokan.instance().onBBC(MsgType.ConfigTake, new YkMessage(5, mMac, null), null);
                    }
                }
            }
        };
    }


    public String getRegisterCode() {
        // Stays empty when Yaokan.HOST is empty, in which case the registration write sends zero
        // bytes.
        String mRegisterCode = "";
        if (!TextUtils.isEmpty(Yaokan.HOST)) {
            Gson gson = new Gson();
            AppRegister appRegister = new AppRegister(Yaokan.HOST, Yaokan.PORT + "", uid);
            String data = gson.toJson(appRegister);
            Logger.e("getRegisterCode:" + data);
            YKTools ykTools = new YKTools();
            // JSON of Yaokan's host, its port as text and uid, encoded by YKTools and prefixed
            // with "50"; unlike the Netty client, no line separator is added.
            mRegisterCode = "50" + ykTools.encode(5, data);
        }
        return mRegisterCode;
    }
}
