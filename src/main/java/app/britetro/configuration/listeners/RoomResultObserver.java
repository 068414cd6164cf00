/*
 * Observes room-save results on the multi-select room screen and sends each one to callback code
 * bound to that fragment.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

/**
 * Hands each observed result to a {@link RoomResultHandler}.
 */
public final class RoomResultObserver implements Observer<Result2<Boolean>> {

    public final Britetro_MultiSelectRoomFragment fragment;

    public RoomResultObserver(Britetro_MultiSelectRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result2<Boolean> result) {
        // A new MultiSelectRoomCallback bound to the fragment is built for each emitted result and
        // passed to that result's dispatch.
        result.dispatch(new MultiSelectRoomCallback(fragment));
    }
}
