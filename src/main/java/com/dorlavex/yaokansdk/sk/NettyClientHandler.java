/*
 * Netty inbound handler for one string connection that passes connection status and received text
 * to a NettyClientListener, tagged with this handler's index, host and mac. On connect, and on
 * messages containing "mac", it also broadcasts through the Yaokan singleton when one exists.
 * Writer-idle events send a heartbeat line, and those events only arrive if an IdleStateHandler
 * sits earlier in the pipeline.
 */
package com.dorlavex.yaokansdk.sk;

import android.text.TextUtils;

import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.Logger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class NettyClientHandler extends SimpleChannelInboundHandler<String> {

    private static final String TAG = "QAZ" + "QAZ" + " NettyClientHandl";
    private NettyClientListener listener;
    private String mac;
    private int index;
    private String host;

    /**
     * The ID argument is kept as host and passed back in every status callback.
     */
    public NettyClientHandler(NettyClientListener listener, int index, String ID, String mac) {
        this.listener = listener;
        this.index = index;
        this.host = ID;
        this.mac = mac;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        Logger.e(TAG, "channelActive");
        // Status 1 signals connected, while the inactive and exception callbacks pass 0.
        listener.onClientStatusConnectChanged(1, index, host);
        if (Yaokan.instance() != null) {
            // Sends a ConfigTake broadcast carrying this handler's mac as soon as the channel
            // becomes active.
            Yaokan.instance().onBBC(MsgType.ConfigTake, new YkMessage(4, mac, null), null);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        Logger.e(TAG, "channelInactive");
        listener.onClientStatusConnectChanged(0, 0, host);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        Logger.e(TAG, "exceptionCaught:" + cause.getMessage());
        // Reports the failure before closing, so the listener hears of it even though closing an
        // active channel also fires channelInactive.
        listener.onClientStatusConnectChanged(0, index, host);
        cause.printStackTrace();
        ctx.close();
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            switch (e.state()) {
                case WRITER_IDLE:
                    // heartbeat when nothing has been written for a while
                    ctx.channel().writeAndFlush("Y" + System.getProperty("line.separator"));
                    break;
                // Read-idle and all-idle states are ignored, so only writer idleness produces
                // traffic.
                case READER_IDLE:
                    break;
                case ALL_IDLE:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, String msg) {
        Logger.e(TAG, "channelRead0 " + msg);
        // Every message goes to the listener before the mac check below, whether or not it is then
        // broadcast.
        listener.onMessageResponseClient(msg, index, mac);
        // Only non-empty text containing "mac" is broadcast, once as WiFiStatus and once as
        // ConfigTake, each wrapped in a type-2 YkMessage.
        if (!TextUtils.isEmpty(msg) && msg.contains("mac")) {
            if (Yaokan.instance() != null) {
                Yaokan.instance().onBBC(MsgType.WiFiStatus, new YkMessage(2, msg, null), null);
                Yaokan.instance().onBBC(MsgType.ConfigTake, new YkMessage(2, msg, null), null);
            }
        }

    }
}
