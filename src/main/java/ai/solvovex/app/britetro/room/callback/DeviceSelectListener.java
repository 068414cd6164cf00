package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsDevicesAdapter;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import app.mvvm.result.Result2;

import h.a.q.b_2;
import h.a.s.b.a_2;
import h.a.s.e.b.r;

/**
 * Click on an added device runs a check and update chain for that device and the current room.
 */
public final class DeviceSelectListener implements Britetro_RoomSettingsDevicesAdapter.OnItemClickListener {
    public final Britetro_RoomSettingsActivity activity;

    public DeviceSelectListener(Britetro_RoomSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onItemClick(int i) {
        Britetro_RoomSettingsActivity activity = this.activity;
        // Stores the clicked position, not a count.
        activity.pendingRemoveCount = i;
        Britetro_HomeDeviceModel homeDeviceModel = (Britetro_HomeDeviceModel) activity.addedDevicesAdapter.h(i);
        Britetro_RoomSettingsViewModal viewModal = activity.viewModel;
        String deviceId = homeDeviceModel.getDeviceID();
        String roomId = activity.roomId;
        // Loading is posted on addResult before the chain starts.
        viewModal.addResult.postValue(Result2.loading());
        b_2 disposable = new r<>("").i(new RoomSettingsCheckingConsumer(viewModal, deviceId, roomId), false, Integer.MAX_VALUE)
                .i(new RoomSettingsCheckingFunction(viewModal, deviceId), false, Integer.MAX_VALUE).v(EmptyConsumer.INSTANCE, new RoomSettingsErrorConsumer(viewModal), new RoomSettingsCompleteAction(viewModal), a_2.d);
        // Kept in the view model's disposables so the chain can be disposed with them.
        viewModal.disposables.add(disposable);
    }
}
