/*
 * Reports the login that runs after registration back to the register view model, turning either
 * outcome into a Result2 posted on its errorMessage live data.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.data.model.LoggedInUser;
import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

/**
 * Result of the login that follows registration, posted to errorMessage, which the register
 * screen hands to LoginCallback.
 */
public class RegisterLoginCallback implements SimpleResultCallback<LoggedInUser> {
    public final Britetro_RegisterViewModel viewModel;

    public RegisterLoginCallback(Britetro_RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(LoggedInUser user) {
        // postValue hands the value to the main thread, so this callback may be called from any
        // thread. A success carries only the user name, or null when no user came back.
        viewModel.errorMessage.postValue(Result2.success(user == null ? null : user.getUserName()));
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failure keeps the code and message exactly as received.
        viewModel.errorMessage.postValue(Result2.failure(code, msg));
    }
}
