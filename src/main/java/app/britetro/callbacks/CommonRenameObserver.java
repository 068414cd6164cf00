/*
 * Turns each emitted rename result into callback calls by casting it to Result2 and dispatching it
 * to a new CommonRenameCallback bound to the rename activity.
 */
package app.britetro.callbacks;

import ai.solvovex.app.britetro.common.Britetro_CommonRenameActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class CommonRenameObserver implements Observer {

    public final Britetro_CommonRenameActivity activity;

    public CommonRenameObserver(Britetro_CommonRenameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        // Throws NullPointerException if the observer was built without an activity.
        Objects.requireNonNull(activity);
        result.dispatch(new CommonRenameCallback(activity));
    }
}
