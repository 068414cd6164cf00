/*
 * Receives a SparseBooleanArray from an Rx stream and posts it to the view model's checkedStates
 * as a successful Result2.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentViewModel;

import android.util.SparseBooleanArray;

import app.mvvm.result.Result2;

public final class SceneSelectionConsumer implements io.reactivex.functions.Consumer {
    public final Britetro_IntelligentViewModel viewModel;
    public SceneSelectionConsumer(Britetro_IntelligentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        // Any value that is not a SparseBooleanArray throws ClassCastException here.
        SparseBooleanArray array = (SparseBooleanArray) it;
        viewModel.checkedStates.postValue(Result2.success(array));
    }
}
