/*
 * Handles the result of a house-creation request for the home view model. On failure it posts the
 * error and resets the family, device and room LiveData; on success it posts the new house and
 * reloads room state for its id.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import java.util.Collections;

public class CreateHouseCallback implements SimpleResultCallback {
    public final Britetro_HomeViewModel viewModel;

    public CreateHouseCallback(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.operationResultLiveData.postValue(Result2.failure(code, msg));
        // Family state becomes a Result2 built from 6, and devices and rooms are emptied, so
        // observers drop data shown before the failed request.
        viewModel.familyLiveData.postValue(new Result2<>(6));
        viewModel.devicesLiveData.postValue(Collections.emptyList());
        viewModel.roomsLiveData.postValue(Collections.emptyList());
    }

    @Override
    public void onSuccess(Object data) {
        ArgHouseInfo houseInfo = (ArgHouseInfo) data;
        com.blankj.utilcode.util.LogUtils.log(3, "Britetro_HomeViewModel", com.blankj.utilcode.util.GsonUtils.toJson(houseInfo), "新建家庭成功，重新拉取家庭列表...");
        viewModel.operationResultLiveData.postValue(Result2.success(houseInfo));
        viewModel.reloadRoomState(houseInfo.getHouseId());
    }
}
