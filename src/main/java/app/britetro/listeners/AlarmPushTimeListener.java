/*
 * Holds the alarm time activity so that confirmations from the repeat-week popup can be routed
 * back to that screen.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingActivity;

import app.britetro.ui.popup.RepeatWeekPopup;

public final class AlarmPushTimeListener implements RepeatWeekPopup.OnWeekConfirmListener {

    public final Britetro_AlarmPushTimeSettingActivity activity;

    public AlarmPushTimeListener(Britetro_AlarmPushTimeSettingActivity activity) {
        this.activity = activity;
    }
}
