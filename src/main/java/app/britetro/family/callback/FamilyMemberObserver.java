/*
 * LiveData observer for the member screen. It casts each value to Result2 and dispatches it to a
 * fresh FamilyMemberCallback bound to the same activity.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyMemberActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class FamilyMemberObserver implements Observer {
	public final Britetro_FamilyMemberActivity activity;
	public FamilyMemberObserver(Britetro_FamilyMemberActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public final void onChanged(Object $data) {
		Result2 result = (Result2) $data;
		// Fails fast with NullPointerException when the activity is null, before any handler runs.
		Objects.requireNonNull(activity);
		result.dispatch(new FamilyMemberCallback(activity));
	}
}
