/*
 * Keeps one Netty TCP connection to the fixed host and port fields and uses it to deliver a
 * registration string built from the SoftApConfig and Yaokan's server address. The constructor
 * installs a default listener and starts a 3-second timer at once. The timer only sends while
 * isConnect is true, so it idles until connectServer's connect callback sets the flag, and it is
 * cancelled by the first String reply or by a status-0 report. connect() runs connectServer on a
 * new thread that blocks until the channel closes, then clears the flag, reports status 0 and
 * shuts the event loop group down.
 */
package com.dorlavex.yaokansdk.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlavex.yaokansdk.model.SoftApConfig;
import com.dorlavex.yaokansdk.model.SoftApRegister;
import com.dorlavex.yaokansdk.sk.NettyClientHandler;
import com.dorlavex.yaokansdk.sk.NettyClientListener;
import com.dorlavex.yaokansdk.utils.Logger;
import com.dorlavex.yk.YKTools;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class NettyTcpClient {
    private static final String TAG = NettyTcpClient.class.getName();
    private EventLoopGroup group;
    private NettyClientListener listener;
    private Channel channel;
    private boolean isConnect = false;
    private boolean isConnecting = false;
    private String host = "192.168.4.1";
    private int tcp_port = 8266;
    /**
     * Set by the default listener on the first String message; once true, the next timer tick
     * cancels the timer.
     */
    public boolean isReceiveMsg = false;
    /**
     * A java.util.Timer cannot be rescheduled after cancel(), so once it is cancelled this
     * instance sends no more periodic registrations, even after a later connect().
     */
    public Timer timer = new Timer();
    private SoftApConfig config;

    public NettyTcpClient(SoftApConfig config) {
        this.config = config;
        listener = new NettyClientListener() {
            @Override
            public void onClientStatusConnectChanged(int statusCode, int connectType, String ip) {
                Log.e("TCP):", "statusCode:" + statusCode);
                // connectServer reports 1 when a connection succeeds and 0 from its finally block
                // whenever an attempt or session ends, so any ended attempt stops the retries.
                if (statusCode == 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }

            @Override
            public void onMessageResponseClient(Object msg, int type, String ip) {
                if (msg != null && msg instanceof String) {
                    isReceiveMsg = true;
                }
            }
        };

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Example: connected with no reply yet, so a registration goes out every 3000 ms;
                // after a reply the next tick cancels the timer. Before a connection exists
                // neither branch runs.
                if (!isReceiveMsg && isConnect) {
                    sendMsgToServer(getRegisterCode());
                } else if (isReceiveMsg) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        }, 0, 3000);
    }

    public void connect() {
        Logger.e("连接TCP");
        // isConnecting is only set inside connectServer on the new thread, so two quick calls can
        // both start threads; connectServer holds this object's monitor for the whole session, so
        // the second waits until the first connection ends.
        if (!isConnecting) {
            new Thread("client-Netty") {
                @Override
                public void run() {
                    super.run();
                    connectServer();
                }
            }.start();
        }
    }

    private void connectServer() {
        synchronized (this) {
            if (!isConnect) {
                Bootstrap mBootstrap;
                ChannelFuture mChannelFuture = null;
                try {
                    isConnecting = true;
                    group = new NioEventLoopGroup();
                    mBootstrap = new Bootstrap();
                    mBootstrap.group(group)
                            .option(ChannelOption.TCP_NODELAY, true)
                            .option(ChannelOption.SO_KEEPALIVE, true)
                            .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000)
                            .channel(NioSocketChannel.class)
                            .handler(new ChannelInitializer<SocketChannel>() {
                                @Override
                                public void initChannel(SocketChannel socketChannel) {
                                    socketChannel.pipeline().addLast("ping", new IdleStateHandler(0, 0, 5, TimeUnit.SECONDS));//5s无读写时触发userEventTriggered
                                    socketChannel.pipeline().addLast(new StringEncoder(CharsetUtil.UTF_8));
                                    // Inbound order matters: lines are split on \n or \r\n before
                                    // StringDecoder turns each line into one String; a line over
                                    // 1024 bytes is rejected with a TooLongFrameException.
                                    socketChannel.pipeline().addLast(new LineBasedFrameDecoder(1024));
                                    socketChannel.pipeline().addLast(new StringDecoder(CharsetUtil.UTF_8));
                                    // The handler gets the listener reference current at channel
                                    // set-up, so a later setListener does not reach an open
                                    // channel.
                                    socketChannel.pipeline().addLast(new NettyClientHandler(listener, 1, host, ""));
                                }
                            });

                    // sync() waits for the attempt, up to the 5000 ms connect timeout, and throws
                    // if it failed, which jumps to the finally block.
                    mChannelFuture = mBootstrap.connect(host, tcp_port).addListener(new ChannelFutureListener() {
                        @Override
                        public void operationComplete(ChannelFuture future) {
                            if (future.isSuccess()) {
                                Logger.e(TAG, "连接成功");
                                if (listener != null)
                                    listener.onClientStatusConnectChanged(1, 1, host);
                                // Must be set before sendMsgToServer, which refuses to write while
                                // the flag is false; this send goes out at once instead of waiting
                                // for the next timer tick.
                                isConnect = true;
                                channel = future.channel();
                                sendMsgToServer(getRegisterCode());
                            } else {
                                isConnect = false;
                            }
                            isConnecting = false;
                        }
                    }).sync();

                    // Wait until the connection is closed.
                    mChannelFuture.channel().closeFuture().sync();
                    Logger.e(TAG, " 断开连接");
                } catch (Exception e) {
                    // cleanup is done in finally
                } finally {
                    // Runs after a close, a failed connect or an interrupt: status 0 makes the
                    // default listener cancel the timer, and shutting the group down frees its
                    // threads.
                    isConnect = false;
                    listener.onClientStatusConnectChanged(0, 1, host);
                    if (mChannelFuture != null && mChannelFuture.channel() != null && mChannelFuture.channel().isOpen()) {
                        mChannelFuture.channel().close();
                    }
                    if (group != null)
                        group.shutdownGracefully();
                }
            }
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        Logger.e(TAG, "disconnect");
        // Shutting the group down closes its channels, which releases closeFuture().sync() in
        // connectServer so its finally block resets the state.
        if (group != null)
            group.shutdownGracefully();

    }

    //发送文本
    public boolean sendMsgToServer(String data) {
        Logger.d(TAG, data);
        // Returns false without writing when no channel was ever set or the flag is down.
        boolean flag = channel != null && isConnect;
        if (flag) {
            // The line separator ends the frame for the peer; the call blocks until the write
            // finishes and returns whether it succeeded.
            ChannelFuture channelFuture = channel.writeAndFlush(data + System.getProperty("line.separator"));
            channelFuture.awaitUninterruptibly();
            return channelFuture.isSuccess();
        }
        return false;
    }

    //发送文本，带回调
    public boolean sendMsgToServer(String data, ChannelFutureListener listener) {
        // Unlike the one-argument form, this appends no line separator and does not wait; the
        // returned flag only says a write was started, and its outcome goes to the given listener.
        boolean flag = channel != null && isConnect;
        if (flag) {
            ChannelFuture channelFuture = channel.writeAndFlush(data).addListener(listener);
            if (channelFuture.isSuccess()) {
                Logger.d(TAG, "@Write auth successful");
            } else {
                Logger.d(TAG, "@Write auth error");
            }
        }
        return flag;
    }

    //发送byte[]
    public boolean sendMsgToServer(byte[] data, ChannelFutureListener listener) {
        boolean flag = channel != null && isConnect;
        if (flag) {
            // StringEncoder only handles CharSequence messages, so this ByteBuf passes it
            // unchanged and the bytes go out raw.
            ByteBuf buf = Unpooled.copiedBuffer(data);
            channel.writeAndFlush(buf).addListener(listener);
        }
        return flag;
    }

    public String getRegisterCode() {
        // Stays empty when Yaokan.HOST is empty; the one-argument sendMsgToServer then still
        // writes a bare line separator.
        String mRegisterCode = "";
        if (!TextUtils.isEmpty(Yaokan.HOST)) {
            Gson gson = new Gson();
            SoftApRegister softApRegister = new SoftApRegister(Yaokan.HOST, Yaokan.PORT + "", config.getSsid(), config.getPsw(), config.getDid(), config.getUid());
            String data = gson.toJson(softApRegister);
            Logger.e("getRegisterCode");
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            YKTools ykTools = new YKTools();
            // The JSON carries Yaokan's host, its port as text and the config's ssid, psw, did and
            // uid; the YKTools.encode result is prefixed with "42".
            mRegisterCode = "42" + ykTools.encode(5, data);
        }

        return mRegisterCode;
    }


    public boolean isConnecting() {
        return isConnecting;
    }

    public boolean getConnectStatus() {
        return isConnect;
    }

    public void setConnectStatus(boolean status) {
        this.isConnect = status;
    }

    public void setListener(NettyClientListener listener) {
        this.listener = listener;
    }


}
