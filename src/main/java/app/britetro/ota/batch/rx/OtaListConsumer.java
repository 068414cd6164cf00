/*
 * Passes a device list, such as the one DeviceOtaListSubscriber emits, to deviceListLiveData.
 * Because it uses postValue, observers receive the list on the main thread even if this runs on a
 * background scheduler.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import com.dorrovo.argracesdk.device.entity.upgrade.BatchDeviceOtaModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class OtaListConsumer implements Consumer<List<BatchDeviceOtaModel>> {
    public final BatchOtaViewModel viewModel;

    public OtaListConsumer(BatchOtaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(List<BatchDeviceOtaModel> deviceOtaModels) {
        viewModel.deviceListLiveData.postValue(deviceOtaModels);
    }
}
