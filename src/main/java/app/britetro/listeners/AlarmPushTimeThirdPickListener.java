/*
 * Picker listener that stores the hour at the chosen position into slot 0 of the activity's
 * end-time array, taken from the shared static hourOptions list.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingActivity;
import ai.solvovex.app.britetro.widget.picker.PickerLayoutManager;

public final class AlarmPushTimeThirdPickListener implements PickerLayoutManager.OnPositionSelectedListener {
    public final Britetro_AlarmPushTimeSettingActivity activity;

    public AlarmPushTimeThirdPickListener(Britetro_AlarmPushTimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        // The position indexes hourOptions directly, so the picker's rows must be in the same
        // order as that list.
        activity.endTimeArr[0] = Britetro_AlarmPushTimeSettingActivity.hourOptions.get(position);
    }
}
