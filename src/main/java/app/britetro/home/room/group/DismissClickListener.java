/*
 * Closes the room group dialog when the attached view is clicked.
 */
package app.britetro.home.room.group;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final RoomGroupDetailDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(RoomGroupDetailDialog dialog) {
        this.dialog = dialog;
    }
}
