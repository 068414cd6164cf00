/*
 * Renames a device in the local database when the observable is subscribed. It updates the row
 * that matches the device id, the authorized user name and the current house id. When a row is
 * updated, it emits one name-update event and completes. When no row matches, it ends with a
 * SourceError built from the record-not-exist error type, and any exception thrown along the way
 * is passed to onError.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.db.AppDatabase;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.mvvm.SourceError;

import app.device.api.HouseManager;

import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.ArgHTTPError;

public final class DeviceNameUpdater implements io.reactivex.ObservableOnSubscribe {

    public final Britetro_DeviceModifyViewModel viewModel;
    public final String newName;
    public final BleDeviceModel device;
    public final ArgAuthorization authorization;

    public DeviceNameUpdater(Britetro_DeviceModifyViewModel viewModel, String newName,
                             BleDeviceModel device, ArgAuthorization authorization) {
        this.viewModel = viewModel;
        this.newName = newName;
        this.device = device;
        this.authorization = authorization;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        try {
            // 1. 获取数据库
            AppDatabase db = AppDatabase.getInstance(viewModel.getApplication());
            // 2. 更新数据库中的名称
            int updatedCount = db.deviceDao().updateName(newName, device.getDeviceId(),
                    authorization.getUserName(),
                    HouseManager.getInstance().currentHouseId);
            // A count of 0 means no stored record matched, which is reported as an error rather
            // than as an empty success.
            if (updatedCount > 0) {
                // 更新成功，发射设备名称更新事件
                emitter.onNext(DeviceUpdateEvent.updateDeviceName(newName));
                emitter.onComplete();
            } else {
                ArgHTTPError.ErrorType type = ArgHTTPError.ErrorType.RECORD_NOT_EXIST;
                emitter.onError(new SourceError(type.getErrorCode(), type.getErrorMsg()));
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
