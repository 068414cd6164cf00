/*
 * RxJava mapping step that turns each BLE device model in a stream into the observable built by
 * buildCreateObservable. Each model is paired with the one DeviceResultModel fixed at
 * construction.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import io.reactivex.functions.Function;

public final class DeviceResultMapper implements Function {
    public final Britetro_BleDeviceViewModel viewModel;
    public final DeviceResultModel resultModel;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The cast throws ClassCastException if the upstream emits anything other than a
        // BleDeviceModel.
        return viewModel.buildCreateObservable((BleDeviceModel) obj, resultModel);
    }

    public DeviceResultMapper(Britetro_BleDeviceViewModel britetro_BleDeviceViewModel, DeviceResultModel deviceResultModel) {
        this.viewModel = britetro_BleDeviceViewModel;
        this.resultModel = deviceResultModel;
    }
}
