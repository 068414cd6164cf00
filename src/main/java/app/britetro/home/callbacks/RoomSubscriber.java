/*
 * Finishes the house-device status step. It applies the fetched switch properties to the devices
 * that have IDs, appends the ID-less devices, publishes the merged list, refreshes mesh group
 * switch states and refills the house's device list, then emits the house detail. On failure it
 * logs and emits the detail untouched, so this step never errors the stream.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import android.util.Log;

import app.mvvm.result.SimpleResultCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;

public class RoomSubscriber implements SimpleResultCallback<Object> {
    public final Britetro_HomeViewModel viewModel;
    public final List devices;
    public final List devicesWithoutId;
    public final List homeDevices;
    public final ObservableEmitter emitter;
    public final ExArgHouseDetail houseDetail;

    public RoomSubscriber(Britetro_HomeViewModel britetro_HomeViewModel, List list, List list2, List list3, ObservableEmitter observableEmitter, ExArgHouseDetail exArgHouseDetail) {
        this.viewModel = britetro_HomeViewModel;
        this.devices = list;
        this.devicesWithoutId = list2;
        this.homeDevices = list3;
        this.emitter = observableEmitter;
        this.houseDetail = exArgHouseDetail;
    }

    @Override
    public void onFailure(int i, String str) {
        Log.e("Robin", "errorMsg:" + str);
        this.emitter.onNext(this.houseDetail);
        this.emitter.onComplete();
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is expected to map each device ID to that device's property map. Any other
        // type skips the update, but the merge below still runs.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            for (Britetro_HomeDeviceModel britetro_HomeDeviceModel : (List<Britetro_HomeDeviceModel>) this.devices) {
                if (map.containsKey(britetro_HomeDeviceModel.getDeviceID())) {
                    britetro_HomeDeviceModel.setSwitchProperty2DeviceModel((Map) map.get(britetro_HomeDeviceModel.getDeviceID()));
                }
            }
        }
        // Example: devices [A, B] plus devicesWithoutId [C] give [A, B, C], so ID-less devices end
        // up after the rest.
        this.devices.addAll(this.devicesWithoutId);
        this.viewModel.devicesLiveData.postValue(this.devices);
        List<Britetro_MeshGroupModel> meshGroups = this.viewModel.meshGroups;
        if (meshGroups != null) {
            this.viewModel.updateGroupSwitchStates(this.devices, meshGroups);
        }
        // homeDevices is a separate list from devices, so it is cleared first and then refilled in
        // merged order without touching the posted list.
        this.homeDevices.clear();
        this.homeDevices.addAll(this.devices);
        this.emitter.onNext(this.houseDetail);
        this.emitter.onComplete();
    }
}
