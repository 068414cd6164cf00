/*
 * Posts each Result2 from a user-info stream to userInfoLiveData, where UserCenterUserInfoObserver
 * reads it; postValue allows the call from a background thread.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

public final class UserCenterStateConsumer implements Consumer {
    public final Britetro_UserCenterViewModel viewModel;

    public UserCenterStateConsumer(Britetro_UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.userInfoLiveData.postValue((Result2) obj);
    }
}
