package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class FamilyAlbumResultObserver implements Observer {
    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumResultObserver(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        Result2 result = (Result2) object;
        // Each emitted result is handled by a new FamilyAlbumLoadCallback bound to this activity.
        result.dispatch(new FamilyAlbumLoadCallback(activity));
    }
}
