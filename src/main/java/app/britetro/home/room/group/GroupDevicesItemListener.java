/*
 * Lets the room group dialog act as the select listener for RoomGroupDevicesAdapter items.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.pop.RoomGroupDevicesAdapter;

public final class GroupDevicesItemListener implements RoomGroupDevicesAdapter.ItemSelectListener {
    public final RoomGroupDetailDialog dialog;

    public GroupDevicesItemListener(RoomGroupDetailDialog dialog) {
        this.dialog = dialog;
    }
}
