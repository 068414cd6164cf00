/*
 * Posts each Result2 it receives to the same userInfoLiveData that UserCenterStateConsumer uses,
 * so both feed UserCenterUserInfoObserver through one live data.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

public final class UserCenterStateForwarder implements Consumer {
    public final Britetro_UserCenterViewModel viewModel;

    public UserCenterStateForwarder(Britetro_UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.userInfoLiveData.postValue((Result2) obj);
    }
}
