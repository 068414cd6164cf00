/*
 * LiveData observer for sending codes. It casts each value to Result2 and dispatches it to a new
 * SendCodeCallback bound to the fragment.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyInputCodeFragment;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class SendCodeObserver implements Observer {
	public final Britetro_FamilyInputCodeFragment fragment;

	public SendCodeObserver(Britetro_FamilyInputCodeFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onChanged(Object $data) {
		Result2 result = (Result2) $data;
		// Fails with NullPointerException before dispatch when the observer holds no fragment.
		Objects.requireNonNull(fragment);
		result.dispatch(new SendCodeCallback(fragment));
	}
}
