/*
 * A result callback that ignores both success and failure; the view model passed to the
 * constructor is not kept.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

public class NoOpCallback implements SimpleResultCallback {
    public NoOpCallback(Britetro_HomeViewModel viewModel) {
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
