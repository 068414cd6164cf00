/*
 * Main-thread runnable that gives the final DeviceResultModel to the listener's onSuccess. It does
 * nothing when it was built with a null listener, as happens after release clears the callback.
 */
package app.config.task;

import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import app.mesh.callback.ProvisionResultListener;

public final class ResultNotifier implements Runnable {
    public final ProvisionResultListener callback;
    public final DeviceResultModel result;

    public ResultNotifier(ProvisionResultListener callback, DeviceResultModel result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
