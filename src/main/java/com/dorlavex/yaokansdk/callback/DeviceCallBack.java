package com.dorlavex.yaokansdk.callback;

/**
 * 设备上下线回调
 */
public interface DeviceCallBack {
}
