/*
 * Holds the detail dialog for the device adapter; onCreate installs it as
 * deviceAdapter.itemActionListener.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.pop.RoomGroupDevicesAdapter;

public class RoomGroupDeviceListener implements RoomGroupDevicesAdapter.ItemActionListener {

    public final RoomGroupDetailDialog detailDialog;

    public RoomGroupDeviceListener(RoomGroupDetailDialog detailDialog) {
        this.detailDialog = detailDialog;
    }
}
