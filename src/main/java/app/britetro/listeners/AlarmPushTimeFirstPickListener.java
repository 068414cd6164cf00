/*
 * Picker listener that stores the hour at the chosen position into slot 0 of the activity's
 * start-time array, taken from the activity's shared static hourOptions list.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingActivity;
import ai.solvovex.app.britetro.widget.picker.PickerLayoutManager;

public final class AlarmPushTimeFirstPickListener implements PickerLayoutManager.OnPositionSelectedListener {
    public final Britetro_AlarmPushTimeSettingActivity activity;

    public AlarmPushTimeFirstPickListener(Britetro_AlarmPushTimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        // The position indexes hourOptions directly, so the picker's rows must be in the same
        // order as that list.
        activity.startTimeArr[0] = Britetro_AlarmPushTimeSettingActivity.hourOptions.get(position);
    }
}
