/*
 * Moves registration to step 4 when its request succeeds, or posts the failure code and message on
 * stepState.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterViewModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class ViewModelStatusCallback implements SimpleResultCallback<Britetro_ActionResultModel> {
    public final Britetro_RegisterViewModel viewModel;

    public ViewModelStatusCallback(Britetro_RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
    }

    @Override
    public void onFailure(int i, String str) {
        this.viewModel.stepState.postValue(Result2.failure(i, str));
    }

    @Override
    public void onSuccess(Britetro_ActionResultModel resultModel) {
        // The step is written before posting so the field matches the state observers receive.
        this.viewModel.step = 4;
        this.viewModel.stepState.postValue(Result2.success(Britetro_RegisterViewModel.createStep(this.viewModel, 4)));
    }
}
