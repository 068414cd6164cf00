/*
 * Lifecycle observer for the connect-progress screen. Each emitted value must be a Result2, and it
 * is dispatched to a new ConnectResultCallback bound to the same activity, which then updates the
 * activity's configuration state.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

/**
 * 配网进度页面：把蓝牙设备列表结果分发给回调
 */
public final class ConnectProgressObserver implements Observer {
    public final Britetro_DeviceConnectProgressActivity activity;

    public ConnectProgressObserver(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        ((Result2) event).dispatch(new ConnectResultCallback(activity));
    }
}
