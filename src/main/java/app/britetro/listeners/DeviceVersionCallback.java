/*
 * Posts the first version in the upgrade list to the view model's selectedVersion LiveData. A null
 * or empty list posts nothing and leaves any earlier value in place. DeviceDetailCallback starts
 * this request for gateways on the detail screen.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

import java.util.List;

/**
 * 设备版本回调
 *
 */
public class DeviceVersionCallback implements SimpleResultCallback {
    public final Britetro_DeviceDetailViewModel viewModel;

    public DeviceVersionCallback(Britetro_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgDeviceVersion> list = (List<ArgDeviceVersion>) data;
        if (list == null || list.isEmpty()) {
            return;
        }
        ArgDeviceVersion bean = list.get(0);
        viewModel.selectedVersion.postValue(bean);
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
