/*
 * Closes the QR scan screen when the back view is clicked, without a confirmation and without
 * setting a result.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

import android.view.View;

public final class ScanBackClick implements View.OnClickListener {

    public final Britetro_ScanQrActivity activity;

    public ScanBackClick(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
