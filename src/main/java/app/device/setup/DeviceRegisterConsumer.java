/*
 * Records the outcome of registering one device during a batch in the view model. An ArgDevice
 * with an empty id counts as a failure: its model joins failedDevices and the result is stored
 * under the device address. Otherwise the device and its model are appended to the two paired
 * lists. In both cases failedCount is raised and statusLiveData receives the new count together
 * with a success flag.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.text.TextUtils;
import android.util.Pair;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceRegisterConsumer implements io.reactivex.functions.Consumer {
    public final Britetro_BleDeviceViewModel viewModel;
    public final BleDeviceModel model;
    public final DeviceResultModel result;

    public DeviceRegisterConsumer(Britetro_BleDeviceViewModel viewModel, BleDeviceModel model, DeviceResultModel result) {
        this.viewModel = viewModel;
        this.model = model;
        this.result = result;
    }

    @Override
    public final void accept(Object o) {
        ArgDevice device = (ArgDevice) o;
        // A null or empty device id is treated as a failed registration.
        if (TextUtils.isEmpty(device.getDeviceId())) {
            com.blankj.utilcode.util.LogUtils.log(3, "batch",
                    "\u6ce8\u518c\u8bbe\u5907\u5931\u8d25\uff1a" + model.getDevice().getAddress());
            viewModel.failedDevices.add(model);
            // Keyed by the device address, because a failed device has no id to key on.
            viewModel.resultsByDeviceId.put(model.getDevice().getAddress(), result);
            viewModel.statusLiveData.postValue(Pair.create(viewModel.failedCount.incrementAndGet(), Boolean.FALSE));
        } else {
            com.blankj.utilcode.util.LogUtils.log(3, "batch",
                    "\u6ce8\u518c\u8bbe\u5907\u6210\u529f\uff1a" + model.getDevice().getAddress());
            // argDevices and argDeviceModels grow together, so one index names the same
            // device in both. DeviceRenameCallback relies on this.
            viewModel.argDevices.add(device);
            // The model takes the registered device's type id before it is stored.
            model.setModelTypeId(device.getModelTypeId());
            viewModel.argDeviceModels.add(model);
            com.blankj.utilcode.util.LogUtils.log(3, "batch",
                    "\u6ce8\u518c\u8bbe\u5907\u6210\u529f\uff0c\u901a\u77e5\u66f4\u65b0\u8fdb\u5ea6 \uff1a "
                            + viewModel.statusLiveData);
            // failedCount is incremented on success too, so it counts both outcomes; after two
            // failures and one success, the last post carries 3 with TRUE.
            viewModel.statusLiveData.postValue(Pair.create(viewModel.failedCount.incrementAndGet(), Boolean.TRUE));
        }
    }
}
