/*
 * Leaves the alarm push time screen when the close control is tapped.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingActivity;

import android.view.View;

public final class AlarmPushTimeCloseClickListener implements View.OnClickListener {

    public final Britetro_AlarmPushTimeSettingActivity activity;

    public AlarmPushTimeCloseClickListener(Britetro_AlarmPushTimeSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * 取消设置
     * @param view the view
     */
    @Override
    public final void onClick(View view) {
        // Only finishes the activity; this listener writes no time values back before leaving.
        activity.finish();
    }
}
