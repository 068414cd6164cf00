package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyNickViewModel;

import app.mvvm.result.Result2;

import h.a.r.e_2;

public final class ModifyNickStateConsumer implements e_2 {
    public final Britetro_ModifyNickViewModel viewModel;

    public ModifyNickStateConsumer(Britetro_ModifyNickViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // postValue lets the modify-nick stream emit off the main thread; ModifyNickResultObserver
        // then receives the value.
        viewModel.userResult.postValue((Result2) obj);
    }
}
