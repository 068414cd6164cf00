package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterViewModel;

import app.mvvm.result.Result2;

import h.a.r.e_2;

public final class UserCenterStateConsumer implements e_2 {
    public final Britetro_UserCenterViewModel viewModel;

    public UserCenterStateConsumer(Britetro_UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // postValue lets the stream emit off the main thread; observers still receive the value on
        // the main thread.
        viewModel.userInfoLiveData.postValue((Result2) obj);
    }
}
