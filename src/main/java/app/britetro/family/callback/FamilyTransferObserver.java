/*
 * LiveData observer for the code-input fragment. It casts each emitted value to Result2 and
 * dispatches it to a new TransferSuccessCallback for that fragment.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyInputCodeFragment;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class FamilyTransferObserver implements Observer {
	public final Britetro_FamilyInputCodeFragment fragment;

	public FamilyTransferObserver(Britetro_FamilyInputCodeFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onChanged(Object $data) {
		Result2 result = (Result2) $data;
		// A null fragment fails here with NullPointerException rather than later inside the
		// callback.
		Objects.requireNonNull(fragment);
		result.dispatch(new TransferSuccessCallback(fragment));
	}
}
