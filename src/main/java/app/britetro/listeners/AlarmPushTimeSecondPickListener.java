/*
 * Picker listener that stores the minute at the chosen position into slot 1 of the activity's
 * end-time array, taken from the shared static minuteOptions list.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingActivity;
import ai.solvovex.app.britetro.widget.picker.PickerLayoutManager;

public final class AlarmPushTimeSecondPickListener implements PickerLayoutManager.OnPositionSelectedListener {
    public final Britetro_AlarmPushTimeSettingActivity activity;

    public AlarmPushTimeSecondPickListener(Britetro_AlarmPushTimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        // The position indexes minuteOptions directly, so the picker's rows must be in the same
        // order as that list.
        activity.endTimeArr[1] = Britetro_AlarmPushTimeSettingActivity.minuteOptions.get(position);
    }
}
