/*
 * Moves registration to step 3 once its request succeeds, or posts the failure code and message on
 * stepState.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class CodeSentCallback implements SimpleResultCallback<Object> {
    public final String account;
    public final Britetro_RegisterViewModel viewModel;

    public CodeSentCallback(Britetro_RegisterViewModel registerViewModel, String str) {
        this.viewModel = registerViewModel;
        this.account = str;
    }

    @Override
    public void onFailure(int i, String str) {
        this.viewModel.stepState.postValue(Result2.failure(i, str));
    }

    @Override
    public void onSuccess(Object obj) {
        // The stored account string is written into verificationCode before the step changes, so
        // the step-3 state built next can read it.
        this.viewModel.verificationCode = this.account;
        this.viewModel.step = 3;
        // Setting step first keeps the field in line with the step value posted to observers.
        this.viewModel.stepState.postValue(Result2.success(Britetro_RegisterViewModel.createStep(this.viewModel, 3)));
    }
}
