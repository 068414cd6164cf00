/*
 * LiveData observer for the family-manage screen. It casts each emitted value to Result2 and
 * dispatches it to a new FamilyManageCallback, which picks the matching start, error, failure or
 * success handler.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyManageActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class FamilyManageObserver implements Observer {
	public final Britetro_FamilyManageActivity activity;
	public FamilyManageObserver(Britetro_FamilyManageActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onChanged(Object $data) {
		Result2 result = (Result2) $data;
		// Throws NullPointerException before any dispatch if the observer was built with no
		// activity.
		Objects.requireNonNull(activity);
		result.dispatch(new FamilyManageCallback(activity));
	}
}
