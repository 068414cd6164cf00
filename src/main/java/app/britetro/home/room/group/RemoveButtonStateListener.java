/*
 * Keeps the two removal buttons of the room group dialog in step with how many devices are
 * checked. Enabled buttons are fully opaque; disabled ones are dimmed to 0.29 alpha.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.pop.RoomGroupDevicesAdapter;

import app.device.api.HouseManager;

public class RemoveButtonStateListener implements RoomGroupDevicesAdapter.CheckCountListener {
    public final RoomGroupDetailDialog dialog;

    public RemoveButtonStateListener(RoomGroupDetailDialog dialog) {
        this.dialog = dialog;
    }

    public void onCountChanged(int i) {
        // With at least one device checked, removing it from the group is always allowed. Removing
        // the device outright is allowed only when the current house is the user's own.
        if (i > 0) {
            if (HouseManager.getInstance().getCurrentHouse().isMyselfOwn()) {
                this.dialog.binding.llRemoveDevice.setAlpha(1.0f);
                this.dialog.binding.llRemoveDevice.setEnabled(true);
            } else {
                this.dialog.binding.llRemoveDevice.setAlpha(0.29f);
                this.dialog.binding.llRemoveDevice.setEnabled(false);
            }
            this.dialog.binding.llRemoveDeviceFromGroup.setAlpha(1.0f);
            this.dialog.binding.llRemoveDeviceFromGroup.setEnabled(true);
            return;
        }
        // A zero or negative count disables and dims both buttons.
        this.dialog.binding.llRemoveDevice.setAlpha(0.29f);
        this.dialog.binding.llRemoveDevice.setEnabled(false);
        this.dialog.binding.llRemoveDeviceFromGroup.setAlpha(0.29f);
        this.dialog.binding.llRemoveDeviceFromGroup.setEnabled(false);
    }
}
