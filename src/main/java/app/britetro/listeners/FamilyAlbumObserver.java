package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class FamilyAlbumObserver implements Observer {
	public final Britetro_FamilyAlbumActivity activity;
	
	public FamilyAlbumObserver(Britetro_FamilyAlbumActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Each posted value must be a Result2 and goes to a new FamilyAlbumDeleteCallback.
	 */
	@Override
	public final void onChanged(Object obj) {
		((Result2) obj).dispatch(new FamilyAlbumDeleteCallback(activity));
	}
}
