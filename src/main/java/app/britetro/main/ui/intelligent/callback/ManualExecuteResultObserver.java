/*
 * Routes every scene execution result emitted by LiveData to a fresh ManualSceneExecuteCallback
 * bound to the manual scene fragment. That callback clears the row's ripple and reports success,
 * failure or failed devices.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

/**
 * 场景执行结果LiveData回调
 */
public final class ManualExecuteResultObserver implements Observer {
    public final Britetro_ManualIntelligentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        Objects.requireNonNull(fragment);
        result.dispatch(new ManualSceneExecuteCallback(fragment));
    }
    public ManualExecuteResultObserver(Britetro_ManualIntelligentFragment activity) {
        this.fragment = activity;
    }
}
