/*
 * Handles a tap on a row of the room settings device list by posting a loading result and running
 * the device id and room id through DeviceRoomCheckFunction, then RoomSettingsMoveFunction. Items,
 * errors and completion go to the shown consumer and action classes.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsDevicesAdapter;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import app.mvvm.result.Result2;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;

public final class DeviceSelectListener implements Britetro_RoomSettingsDevicesAdapter.OnItemClickListener {
    public final Britetro_RoomSettingsActivity activity;

    public DeviceSelectListener(Britetro_RoomSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onItemClick(int i) {
        activity.pendingRemoveCount = i;
        Britetro_HomeDeviceModel homeDeviceModel = (Britetro_HomeDeviceModel) activity.addedDevicesAdapter.getItem(i);
        Britetro_RoomSettingsViewModal viewModal = activity.viewModel;
        String deviceId = homeDeviceModel.getDeviceID();
        String roomId = activity.roomId;
        // Loading is posted before the chain is built, so addResult observers see it first.
        // postValue hands the value to the main thread later.
        viewModal.addResult.postValue(Result2.loading());
        // The empty-string seed only starts the chain. Each flatMap has errors not delayed and no
        // concurrency cap, so an error in the first step skips the second and goes to
        // RoomSettingsErrorConsumer.
        Disposable disposable = new ObservableJust<>("").flatMap(new DeviceRoomCheckFunction(viewModal, deviceId, roomId), false, Integer.MAX_VALUE)
                .flatMap(new RoomSettingsMoveFunction(viewModal, deviceId), false, Integer.MAX_VALUE).subscribe(EmptyConsumer.INSTANCE, new RoomSettingsErrorConsumer(viewModal), new RoomSettingsCompleteAction(viewModal), Functions.emptyConsumer());
        // Keeping the Disposable in viewModal.disposables lets whoever disposes that container
        // cancel a running chain.
        viewModal.disposables.add(disposable);
    }
}
