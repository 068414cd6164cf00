package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

/**
 * 结果回调观察者
 */
public final class MeshGroupCallbackObserver implements Observer<Result2> {

    public final MeshGroupMainFragment fragment;

    public MeshGroupCallbackObserver(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each result gets a new MeshGroupRefreshCallback bound to this fragment. A null result throws
     * NullPointerException.
     */
    @Override public void onChanged(Result2 result2) {
        Objects.requireNonNull(fragment);
        result2.dispatch(new MeshGroupRefreshCallback(fragment));
    }
}
