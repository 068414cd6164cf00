/*
 * Passes the result of a registration request on to the register view model through its
 * errorMessage field. A success posts the access token of the logged-in user as a success result.
 * A failure posts the error code and message.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.data.model.LoggedInUser;
import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class RegisterResultListener implements SimpleResultCallback {

    public final Britetro_RegisterViewModel viewModel;

    public RegisterResultListener(Britetro_RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        // Success data must be a LoggedInUser, or this cast throws ClassCastException.
        LoggedInUser loggedInUser = (LoggedInUser) data;
        viewModel.errorMessage.postValue(Result2.success(loggedInUser.getAccessToken()));
    }

    @Override
    public void onFailure(int errorCode, String message) {
        viewModel.errorMessage.postValue(Result2.failure(errorCode, message));
    }
}
