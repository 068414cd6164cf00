/*
 * Whenever groupsLiveData emits, asks the dialog to refresh, which reloads the open group's
 * devices and does nothing once meshGroup has been cleared on detach.
 */
package app.britetro.home.room.group;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public class GroupRefreshObserver implements Observer {
    public final RoomGroupDetailDialog detailDialog;

    public GroupRefreshObserver(RoomGroupDetailDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public void onChanged(Object o) {
        Result2 result = (Result2) o;
        this.detailDialog.refreshData();
    }
}
