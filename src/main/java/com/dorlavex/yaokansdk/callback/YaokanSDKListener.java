/*
 * Called with each message's type and the message itself, once per added listener.
 */
package com.dorlavex.yaokansdk.callback;

import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;

/**
 * SDK消息监听，Yaokan.onBBC 把每条消息派发给已添加的监听
 */
public interface YaokanSDKListener {

    void onReceiveMsg(MsgType msgType, YkMessage ykMessage);
}
