/*
 * LiveData observer that casts each emitted value to Result2 and dispatches it to a new
 * SyncStatusCallback, which sets the fragment's needRefresh flag and may show the improve dialog.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class SyncStatusObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public SyncStatusObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new SyncStatusCallback(fragment));
    }
}
