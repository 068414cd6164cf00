/*
 * Netty handler for incoming UDP datagrams: each payload is read as UTF-8 text, and text
 * containing "d_type" is passed to Yaokan as a WiFiStatus message with code 88.
 */
package com.dorlavex.yaokansdk.manager;

import android.text.TextUtils;

import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;

public class UdpServerHandler extends SimpleChannelInboundHandler<DatagramPacket> {
    @Override
    public void channelRead0(ChannelHandlerContext channelHandlerContext, DatagramPacket dp) throws Exception {
        // Reads from a copy and releases it; the packet itself is released by
        // SimpleChannelInboundHandler after this method returns.
        ByteBuf buf = (dp.copy()).content();
        byte[] req = new byte[buf.readableBytes()];
        buf.readBytes(req);
        buf.release();
        String result = new String(req, "UTF-8");
        Logger.e("READ", result);
        if (!TextUtils.isEmpty(result) && result.contains("d_type")) {
            YkMessage ykMessage = new YkMessage();
            ykMessage.setCode(88);
            ykMessage.setMsg(result);
            Yaokan.instance().onBBC(MsgType.WiFiStatus, ykMessage, null);
        }

    }
}
