/*
 * Completes a device removal after the remote call succeeds. The device is dropped from the shared
 * list, the same list is posted again to the view model's device LiveData, and a removal event
 * with the device ID goes out on the default EventBus.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import app.mvvm.result.SimpleResultCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DeviceController implements SimpleResultCallback<Object> {
    public final Britetro_HomeViewModel viewModel;
    public final List devices;
    public final Britetro_HomeDeviceModel device;

    public DeviceController(Britetro_HomeViewModel britetro_HomeViewModel, List list, Britetro_HomeDeviceModel britetro_HomeDeviceModel) {
        this.viewModel = britetro_HomeViewModel;
        this.devices = list;
        this.device = britetro_HomeDeviceModel;
    }

    @Override
    public void onSuccess(Object obj) {
        // List.remove matches by equals, so a device not in the list leaves it unchanged, but the
        // post and the event below still happen.
        this.devices.remove(this.device);
        this.viewModel.devicesLiveData.postValue(this.devices);
        EventBus.getDefault().post(DeviceUpdateEvent.deviceRemove(this.device.getDeviceID()));
    }

    @Override
    public void onFailure(int i, String str) {
    }
}
