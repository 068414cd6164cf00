/*
 * Click listener that forwards any click on its view to the progress activity's onBackPressed, so
 * the view acts like the back key.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceCopyOrReplaceProgressActivity;

import android.view.View;

/**
 * Back click listener.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Britetro_DeviceCopyOrReplaceProgressActivity activity;

    public BackClickListener(Britetro_DeviceCopyOrReplaceProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
