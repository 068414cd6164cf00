/*
 * Observable source that renames a device. It looks the device up in the local database by id,
 * session user name and current house. If the device is found, it saves the new name and emits a
 * success result wrapping a name-update event, then completes. If not, it passes the rename and
 * the emitter to the device manager through DeviceNameUpdateCallback.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.db.AppDatabase;
import ai.solvovex.app.britetro.db.entity.DeviceEntity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import app.device.api.HouseManager;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.ArgSessionManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DeviceRenameSource implements ObservableOnSubscribe {
    public final Britetro_DeviceModifyViewModel viewModel;
    public final String deviceId;
    public final String name;

    public DeviceRenameSource(Britetro_DeviceModifyViewModel viewModel, String deviceId, String name) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.name = name;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The lookup is scoped to the signed-in user and the current house, so a record for the
        // same id under another house or account is not matched.
        String cloudAuthId = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
        DeviceEntity localDevice = AppDatabase.getInstance(viewModel.getApplication()).deviceDao()
                .loadDeviceById(deviceId, cloudAuthId, HouseManager.getInstance().currentHouseId);
        if (localDevice != null) {
            localDevice.setName(name);
            AppDatabase.getInstance(viewModel.getApplication()).deviceDao().updateDevice(localDevice);
            emitter.onNext(Result2.success(DeviceUpdateEvent.updateDeviceName(name)));
        } else {
            viewModel.deviceManager.modifyDeviceName(
                    deviceId, name, new DeviceNameUpdateCallback(viewModel, emitter, name));
            // Returning skips onComplete; completing here would end the stream before the remote
            // rename answers through the callback that now holds the emitter.
            return;
        }
        emitter.onComplete();
    }
}
