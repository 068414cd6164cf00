package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import android.util.Pair;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class PairActionResultMapper implements Function {
    public final Britetro_BleDeviceViewModel viewModel;

    // Maps (device index, new name) to a rename request
    @Override
    public final Object apply(Object input) {
        Pair pair = (Pair) input;
        // pair.first must be an Integer index that is valid in both argDevices and argDeviceModels, and
        // both lists must hold the same device at that index. pair.second is the room id.
        int index = (Integer) pair.first;
        String deviceId = viewModel.argDevices.get(index).getDeviceId();
        String deviceName = viewModel.argDeviceModels.get(index).getDeviceName();
        String newName = (String) pair.second;
        DeviceInfoModifySubscriber subscriber = new DeviceInfoModifySubscriber(viewModel, deviceId, newName, deviceName);
        return new ObservableCreate<>(subscriber).onErrorReturnItem(new Britetro_ActionResultModel());
    }

    public PairActionResultMapper(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
