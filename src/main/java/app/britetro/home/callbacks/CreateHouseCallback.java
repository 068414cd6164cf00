package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.core.feature.base.result.Resource;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import java.util.Collections;

public class CreateHouseCallback implements SimpleResultCallback {
    public final Britetro_HomeViewModel viewModel;

    public CreateHouseCallback(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * A failed creation clears devices and rooms, so the screen shows no house data left over.
     */
    @Override
    public void onFailure(int code, String msg) {
        viewModel.operationResultLiveData.postValue(Resource.failure(code, msg));
        viewModel.familyLiveData.postValue(new Resource<>(6));
        viewModel.devicesLiveData.postValue(Collections.emptyList());
        viewModel.roomsLiveData.postValue(Collections.emptyList());
    }

    @Override
    public void onSuccess(Object data) {
        ArgHouseInfo houseInfo = (ArgHouseInfo) data;
        a.f.a.b.k_2.f(3, "Britetro_HomeViewModel", a.f.a.b.g_2.f(houseInfo), "新建家庭成功，重新拉取家庭列表...");
        viewModel.operationResultLiveData.postValue(Resource.success(houseInfo));
        // Room state reloads for the new house ID only after the success result is posted.
        viewModel.reloadRoomState(houseInfo.getHouseId());
    }
}
