package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.LogUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.functions.Consumer;

public final class BleDeviceConnectConsumer implements Consumer {
    public final BleDeviceModel bleDeviceModel;
    public final Britetro_BleDeviceViewModel viewModel;

    public BleDeviceConnectConsumer(Britetro_BleDeviceViewModel viewModel, BleDeviceModel bleDeviceModel) {
        this.viewModel = viewModel;
        this.bleDeviceModel = bleDeviceModel;
    }

    @Override
    public final void accept(Object object) {
        ArgDevice device = (ArgDevice) object;
        // An empty device id counts as a failure: the device leaves resultsByDeviceId and FALSE is
        // posted.
        if (!TextUtils.isEmpty(device.getDeviceId())) {
            LogUtils.a("\u914d\u7f51\u6210\u529f\uff1a" + device.getDeviceId());
            LogUtils.log(3, "xxxxxxx", "\u914d\u7f51\u6210\u529f");
            // Both lists are updated and modelTypeId is set on the model before TRUE is posted, so
            // observers see the final state.
            viewModel.argDevices.add(device);
            bleDeviceModel.setModelTypeId(device.getModelTypeId());
            viewModel.argDeviceModels.add(bleDeviceModel);
            // Drop the model from the pending list; if it is not pending, drop its cached result instead
            int size = viewModel.failedDevices.size();
            // Walks backwards, so only the last matching pending entry is removed. An empty list
            // goes straight to the resultsByDeviceId removal.
            while (true) {
                if (--size < 0) {
                    viewModel.resultsByDeviceId.remove(bleDeviceModel.getDevice().getAddress());
                    break;
                }
                if (viewModel.failedDevices.get(size).getDevice().getAddress().equals(bleDeviceModel.getDevice().getAddress())) {
                    viewModel.failedDevices.remove(size);
                    break;
                }
            }
            viewModel.pairLiveData.postValue(Pair.create(bleDeviceModel, Boolean.TRUE));
            return;
        }
        LogUtils.a("\u914d\u7f51\u5931\u8d25");
        viewModel.resultsByDeviceId.remove(bleDeviceModel.getDevice().getAddress());
        viewModel.pairLiveData.postValue(Pair.create(bleDeviceModel, Boolean.FALSE));
    }
}
