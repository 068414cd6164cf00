/*
 * Finishes the camera activity when clicked and does nothing else.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;

import android.view.View;

public class YsCameraCloseListener implements View.OnClickListener {

    public final Britetro_YsCameraActivity activity;

    public YsCameraCloseListener(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
