package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_PropertiesModel;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;
import app.mvvm.result.Result2;
import io.reactivex.functions.Consumer;

import java.util.Map;

//Lambda Consumer
public final class RoomDetailPropertiesConsumer implements Consumer {
    public final Britetro_RoomDetailViewModal viewModel;
    public final Britetro_HomeDeviceModel device;
    public final int result;

    public RoomDetailPropertiesConsumer(Britetro_RoomDetailViewModal viewModel, Britetro_HomeDeviceModel device, int result) {
        this.viewModel = viewModel;
        this.device = device;
        this.result = result;
    }

    /**
     * Copies the fetched properties into the device model in place. It then posts the stored int
     * result, not the properties, to statusLiveData.
     */
    @Override
    public final void accept(Object o) {
        Britetro_PropertiesModel model = (Britetro_PropertiesModel) o;
        device.setSwitchProperty2DeviceModel((Map) model.getProperties());
        viewModel.statusLiveData.postValue(Result2.success(result));
    }
}
