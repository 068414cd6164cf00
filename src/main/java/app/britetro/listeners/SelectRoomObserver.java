/*
 * Forwards each Result2 the room selection screen observes to a new DeviceModifyRoomCallback, and
 * Result2.dispatch decides which callback method runs.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class SelectRoomObserver implements Observer<Result2> {

    public final Britetro_SelectRoomActivity activity;

    public SelectRoomObserver(Britetro_SelectRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result2 result) {
        result.dispatch(new DeviceModifyRoomCallback(activity));
    }

}
