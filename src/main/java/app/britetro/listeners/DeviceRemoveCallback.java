/*
 * Reports the outcome of a device removal. Both outcomes are posted as Result2 to the detail view
 * model's deleteResult. Success also broadcasts a device-removed event for the id captured at
 * construction.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import app.mvvm.result.Result2;

import org.greenrobot.eventbus.EventBus;

public class DeviceRemoveCallback implements app.mvvm.result.SimpleResultCallback<Object> {
    public final Britetro_DeviceDetailViewModel viewModel;
    public final String deviceId;

    public DeviceRemoveCallback(Britetro_DeviceDetailViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.deleteResult.postValue(Result2.failure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object success) {
        viewModel.deleteResult.postValue(Result2.success(success));
        // Sent with post rather than postSticky, so only subscribers registered at this moment
        // receive the removal event.
        EventBus.getDefault().post(DeviceUpdateEvent.deviceRemove(deviceId));
    }
}
