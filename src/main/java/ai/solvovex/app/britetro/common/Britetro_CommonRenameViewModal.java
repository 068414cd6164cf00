/*
 * Sends rename requests for family, room and device names and reports their outcome through one
 * shared resultLiveData. Each change method first posts a loading result. It then hands the
 * repository a LiveDataResultCallback bound to that same LiveData, together with a
 * ModalResultConsumer for this view model.
 */
package ai.solvovex.app.britetro.common;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.britetro.callbacks.ModalResultConsumer;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.mvvm.result.LiveDataResultCallback;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.family.entity.HouseParams;

public class Britetro_CommonRenameViewModal extends BoneViewModel {
    //api result
    public MutableLiveData<Result2<Britetro_ActionResultModel>> resultLiveData = new MutableLiveData<>();
    /**
     * Both repositories are obtained through getInstance when the view model is created.
     */
    public HouseManager familyRepository = HouseManager.getInstance();
    public DeviceRepository2 deviceRepository = DeviceRepository2.getInstance();

    public Britetro_CommonRenameViewModal(@NonNull Application application) {
        super(application);
    }

    public void changeFamilyName(HouseParams params, String houseId) {
        // postValue rather than setValue, so these methods can be called from a thread other than
        // the main one.
        resultLiveData.postValue(Result2.loading());
        familyRepository.modifyFamilyName(params, houseId, new LiveDataResultCallback<>(resultLiveData, new ModalResultConsumer(this)));
    }

    public void changeRoomName(String roomId, String roomName) {
        resultLiveData.postValue(Result2.loading());
        familyRepository.modifyRoomName(roomId, roomName, new LiveDataResultCallback<>(resultLiveData, new ModalResultConsumer(this)));
    }

    public void changeDeviceName(String deviceId, String name) {
        resultLiveData.postValue(Result2.loading());
        deviceRepository.modifyDeviceName(deviceId, name, new LiveDataResultCallback<>(resultLiveData, new ModalResultConsumer(this)));
    }

}
