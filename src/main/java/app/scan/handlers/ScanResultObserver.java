/*
 * Observes scan results and hands each Result2 through dispatch to a new ScanSuccessCallback,
 * which drives the loading dialog, the navigation and the error toast.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class ScanResultObserver implements Observer {

    public final Britetro_ScanQrActivity activity;

    public ScanResultObserver(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value passes the cast and then fails with NullPointerException at dispatch.
        Result2 result2 = (Result2) obj;
        Objects.requireNonNull(activity);
        result2.dispatch(new ScanSuccessCallback(activity));
    }
}
