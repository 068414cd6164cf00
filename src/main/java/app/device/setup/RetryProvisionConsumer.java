/*
 * Handles the result of re-provisioning one BLE device. On failure, the device is added to the
 * failed list. On success, it is removed from that list and both the device and its model are
 * recorded. In both cases it posts the success count with a flag that says whether every expected
 * device is accounted for, then posts the device with its outcome.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import android.text.TextUtils;
import android.util.Pair;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.functions.Consumer;

public final class RetryProvisionConsumer implements Consumer<ArgDevice> {
    public final Britetro_BleDeviceViewModel viewModel;
    public final BleDeviceModel bleDevice;

    public RetryProvisionConsumer(Britetro_BleDeviceViewModel viewModel, BleDeviceModel bleDevice) {
        this.viewModel = viewModel;
        this.bleDevice = bleDevice;
    }

    @Override
    public final void accept(ArgDevice device) {
        // An empty device id means the retry failed
        if (TextUtils.isEmpty(device.getDeviceId())) {
            LogUtil.i("retryProvision failedDevice: " + bleDevice.getDevice().getAddress());
            // The contains check stops a device that fails several retries from being counted
            // twice.
            if (!viewModel.failedDevices.contains(bleDevice)) {
                viewModel.failedDevices.add(bleDevice);
            }
            // For example, with deviceCount 5, three successes and two failures give a total of 5,
            // so the status flag is true.
            int totalCount = viewModel.argDeviceModels.size() + viewModel.failedDevices.size();
            viewModel.statusLiveData.postValue(Pair.create(viewModel.argDeviceModels.size(), totalCount == viewModel.deviceCount));
            viewModel.pairLiveData.postValue(Pair.create(bleDevice, Boolean.FALSE));
        } else {
            LogUtil.i("retryProvision successDevice: " + bleDevice.getDevice().getAddress());
            viewModel.failedDevices.remove(bleDevice);
            viewModel.argDevices.add(device);
            viewModel.argDeviceModels.add(bleDevice);
            int totalCount = viewModel.argDeviceModels.size() + viewModel.failedDevices.size();
            viewModel.statusLiveData.postValue(Pair.create(viewModel.argDeviceModels.size(), totalCount == viewModel.deviceCount));
            viewModel.pairLiveData.postValue(Pair.create(bleDevice, Boolean.TRUE));
        }
    }
}
