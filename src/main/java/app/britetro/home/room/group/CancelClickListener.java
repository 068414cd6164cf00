/*
 * Turns the room group dialog back to normal view when clicked, by switching its edit mode off.
 */
package app.britetro.home.room.group;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final RoomGroupDetailDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.setEditMode(false);
    }

    public CancelClickListener(RoomGroupDetailDialog dialog) {
        this.dialog = dialog;
    }
}
