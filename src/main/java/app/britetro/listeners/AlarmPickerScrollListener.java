/*
 * Keeps the alarm screen's minute in step with the minute picker: each time the picker settles on
 * a row, the matching minute is stored in the activity's start-time array.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingActivity;
import ai.solvovex.app.britetro.widget.picker.PickerLayoutManager;

public final class AlarmPickerScrollListener implements PickerLayoutManager.OnPositionSelectedListener {

    public final Britetro_AlarmPushTimeSettingActivity activity;

    public AlarmPickerScrollListener(Britetro_AlarmPushTimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionSelected(int position) {
        // Slot 1 of startTimeArr holds the minute, and the picker position indexes the static
        // minuteOptions list, so picker rows must match that list one to one.
        this.activity.startTimeArr[1] = Britetro_AlarmPushTimeSettingActivity.minuteOptions.get(position);
    }
}
