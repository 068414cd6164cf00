/*
 * Feeds each cycle scene execution result emitted by LiveData into a new CycleSceneExecuteCallback
 * for the manual scene fragment. That callback updates the matching row or shows the failure.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

/**
 * 循环场景执行结果LiveData回调
 */
public final class ManualCycleResultObserver implements Observer {
    public final Britetro_ManualIntelligentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        Objects.requireNonNull(fragment);
        result.dispatch(new CycleSceneExecuteCallback(fragment));
    }
    public ManualCycleResultObserver(Britetro_ManualIntelligentFragment activity) {
        this.fragment = activity;
    }
}
