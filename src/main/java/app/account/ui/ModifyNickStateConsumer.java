/*
 * Forwards each Result2 from the nickname request to the view model's userResult; postValue allows
 * this from any thread and delivers it to observers on the main thread.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyNickViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

public final class ModifyNickStateConsumer implements Consumer {
    public final Britetro_ModifyNickViewModel viewModel;

    public ModifyNickStateConsumer(Britetro_ModifyNickViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.userResult.postValue((Result2) obj);
    }
}
