/*
 * Turns any received value into a failed upgrade status and ignores the value itself. It builds a
 * new ArgDeviceUpgradeStatus with task status "fail" and posts it as a success Result2 to
 * upgradeStatus, so observers read the failure from the status rather than from an error result.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateViewModel;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;

public final class UpgradeStatusFailConsumer implements io.reactivex.functions.Consumer {

    public final Britetro_DeviceUpdateViewModel viewModel;

    public UpgradeStatusFailConsumer(Britetro_DeviceUpdateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        ArgDeviceUpgradeStatus status = new ArgDeviceUpgradeStatus();
        status.setTaskStatus("fail");
        viewModel.upgradeStatus.postValue(Result2.success(status));
    }

}
