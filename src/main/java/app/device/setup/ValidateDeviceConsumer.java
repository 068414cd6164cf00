/*
 * Posts each parsed DeviceRelativeFunctionInfo to the view model's deviceInfoLiveData as a
 * successful Result2. postValue may be called off the main thread, and if several values are
 * posted before delivery, observers see only the latest.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;

import io.reactivex.functions.Consumer;

public final class ValidateDeviceConsumer implements Consumer {

    public final Britetro_ValidateDeviceViewModel viewModel;

    public ValidateDeviceConsumer(Britetro_ValidateDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        DeviceRelativeFunctionInfo info = (DeviceRelativeFunctionInfo) o;
        viewModel.deviceInfoLiveData.postValue(Result2.success(info));
    }
}
