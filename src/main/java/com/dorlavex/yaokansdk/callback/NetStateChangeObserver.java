/*
 * Told of connectivity loss, or of a connection with its network type.
 */
package com.dorlavex.yaokansdk.callback;

import com.dorlavex.yaokansdk.model.NetworkType;

public interface NetStateChangeObserver {

    void onNetDisconnected();

    void onNetConnected(NetworkType type);
}
