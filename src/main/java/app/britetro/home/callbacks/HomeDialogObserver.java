/*
 * Observes Result2 values and dispatches each one to a new RoomPanelCallback for the fragment. Its
 * onSuccess and onFailure choose between opening the room panel and showing a failure toast.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class HomeDialogObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public HomeDialogObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Result2 result = (Result2) value;
        Objects.requireNonNull(fragment);
        result.dispatch(new RoomPanelCallback(fragment));
    }
}
