/*
 * Closes the center panel screen: any click on the view this listener is attached to calls finish
 * on the activity passed to its constructor.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_CenterPanelActivity;

import android.view.View;

public final class ActivityFinishListener implements View.OnClickListener {
    public final Britetro_CenterPanelActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    public ActivityFinishListener(Britetro_CenterPanelActivity activity) {
        this.activity = activity;
    }
}
