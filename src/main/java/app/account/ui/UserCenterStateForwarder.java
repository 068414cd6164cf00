package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterViewModel;

import app.mvvm.result.Result2;

import h.a.r.e_2;

/**
 * Same forwarding as UserCenterStateConsumer: each emitted state is posted to userInfoLiveData
 * from whatever thread emits it.
 */
public final class UserCenterStateForwarder implements e_2 {
    public final Britetro_UserCenterViewModel viewModel;

    public UserCenterStateForwarder(Britetro_UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.userInfoLiveData.postValue((Result2) obj);
    }
}
