package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;
import ai.solvovex.app.britetro.me.Britetro_UserCenterViewModel;

import android.util.Log;

import androidx.lifecycle.Observer;

/**
 * Starts an avatar upload whenever the observed value, a file path string, changes.
 */
public final class AvatarChangeObserver implements Observer {
    public final Britetro_UserCenterActivity activity;

    public AvatarChangeObserver(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Britetro_UserCenterActivity activity = this.activity;
        String t = (String) value;
        Log.d("filePath", "setupListener: " + t);
        activity.showLoadingDialog(true);
        Britetro_UserCenterViewModel viewModel = activity.viewModel;
        h.a.q.b_2 disposable = viewModel.accountRepository.modifyAvatar(t).v(new UserCenterStateConsumer(viewModel), h.a.s.b.a_2.e, h.a.s.b.a_2.c, h.a.s.b.a_2.d);
        // The subscription joins the view model's disposables, so it is released with the others
        // instead of outliving the screen.
        viewModel.disposables.add(disposable);
    }
}
