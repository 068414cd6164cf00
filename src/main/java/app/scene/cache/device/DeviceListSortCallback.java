/*
 * Receives the device list for the condition path of DeviceRoomCallback. It sorts the list in
 * place with DeviceIdSortComparator and posts it to the view model's device list LiveData;
 * failures post their code and message there instead.
 */
package app.scene.cache.device;

import ai.solvovex.app.britetro.scene.device.Britetro_SceneDeviceListViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.Collections;
import java.util.List;

public class DeviceListSortCallback implements SimpleResultCallback {
    public final Britetro_SceneDeviceListViewModel viewModel;

    public DeviceListSortCallback(Britetro_SceneDeviceListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String message) {
        viewModel.deviceListLiveData.postValue(Result2.failure(code, message));
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgDevice> list = (List) data;
        Collections.sort(list, new DeviceIdSortComparator(this));
        // postValue is used because the list may arrive on an RxJava computation thread.
        viewModel.deviceListLiveData.postValue(Result2.success(list));
    }
}
