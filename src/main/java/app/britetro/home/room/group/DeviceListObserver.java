/*
 * Watches a LiveData of Result2 values and passes each one into a RemoveDevicesCallback, which
 * handles the success and failure outcomes.
 */
package app.britetro.home.room.group;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public class DeviceListObserver implements Observer {
    public final RoomGroupDetailDialog dialog;

    public DeviceListObserver(RoomGroupDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object obj) {
        ((Result2) obj).dispatch(new RemoveDevicesCallback(this));
    }
}
