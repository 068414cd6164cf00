/*
 * Lifecycle observer for the validate screen. Each emitted value must be a Result2, and it is
 * dispatched to a new SceneExecuteFailureCallback that wraps the activity.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

/**
 * 校验页面：把结果分发给回调
 */
public final class ValidateResultObserver implements Observer {
    public ValidateResultObserver(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    public final Britetro_ValidateDeviceActivity activity;

    @Override
    public final void onChanged(Object event) {
        ((Result2)event).dispatch(new SceneExecuteFailureCallback(this.activity));
    }
}
