package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;
import io.reactivex.functions.Function;

import android.util.Pair;

import java.util.Objects;

/**
 * Unpacks the (BleDeviceModel, DeviceResultModel) pair emitted by BleCommunicationCallback and
 * passes both to buildCreateObservable. Any other element fails the cast.
 */
public final class BleDeviceResultMapper implements Function {
    public final Britetro_BleDeviceViewModel viewModel;

    public BleDeviceResultMapper(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Objects.requireNonNull(viewModel);
        return viewModel.buildCreateObservable((BleDeviceModel) pair.first, (DeviceResultModel) pair.second);
    }
}
