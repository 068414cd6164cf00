package com.dorrovo.argracesdk.network.callback;

/**
 * 网络可达状态监听
 */
public interface NetworkReachabilityStatusCallback {
}
