/*
 * Reacts to each new avatar file path from a LiveData. It shows the activity's loading dialog,
 * asks the view model's account repository to modify the avatar, and passes each emitted state to
 * a UserCenterStateConsumer bound to that view model.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;
import ai.solvovex.app.britetro.me.Britetro_UserCenterViewModel;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class AvatarChangeObserver implements Observer {
    public final Britetro_UserCenterActivity activity;

    public AvatarChangeObserver(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The emitted value must be a String path; any other type fails this cast with a
        // ClassCastException.
        String t = (String) value;
        Log.d("filePath", "setupListener: " + t);
        activity.showLoadingDialog(true);
        Britetro_UserCenterViewModel viewModel = activity.viewModel;
        io.reactivex.disposables.Disposable disposable = viewModel.accountRepository.modifyAvatar(t).subscribe(new UserCenterStateConsumer(viewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // The subscription joins the view model's disposables, which hold the request's Disposable
        // instead of dropping it.
        viewModel.disposables.add(disposable);
    }
}
