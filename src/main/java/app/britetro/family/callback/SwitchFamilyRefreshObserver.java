/*
 * LiveData observer for family refreshes. It casts each emitted value to Result2 and dispatches it
 * to a fresh SwitchFamilyRefreshCallback for the activity.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_SwitchFamilyActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class SwitchFamilyRefreshObserver implements Observer {
	public final Britetro_SwitchFamilyActivity activity;
	public SwitchFamilyRefreshObserver(Britetro_SwitchFamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object $data) {
		Result2 result = (Result2) $data;
		// A missing activity throws NullPointerException here rather than inside the refresh
		// handler.
		Objects.requireNonNull(activity);
		result.dispatch(new SwitchFamilyRefreshCallback(activity));
	}
}
