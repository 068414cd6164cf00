package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class HomeCallbackObserver implements Observer<Result2> {

    public final Britetro_HomeDevicesFragment fragment;

    public HomeCallbackObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each result gets a new SceneExecuteCallback bound to this fragment. A null result throws
     * NullPointerException.
     */
    @Override public void onChanged(Result2 result2) {
        Objects.requireNonNull(fragment);
        result2.dispatch(new SceneExecuteCallback(fragment));
    }
}
