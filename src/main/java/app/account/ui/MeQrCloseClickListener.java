/*
 * Click listener that finishes the QR code screen's activity, which returns to whichever screen
 * started it.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_MeQRActivity;

import android.view.View;

public final class MeQrCloseClickListener implements View.OnClickListener {
    public final Britetro_MeQRActivity activity;

    public MeQrCloseClickListener(Britetro_MeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
