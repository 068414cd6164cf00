/*
 * Receives the result of a house settings update and reports it through the view model's
 * roomLiveData as a Result2 failure or success. On success it may first copy the edited city code
 * into the repository cache.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_FamilySettingsViewModal;

import android.text.TextUtils;

import app.device.api.HouseManager;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.HouseParams;

public class HouseSettingsCallback implements SimpleResultCallback {
    public final Britetro_FamilySettingsViewModal viewModel;
    public final HouseParams houseParams;
    public final String regionCode;

    public HouseSettingsCallback(Britetro_FamilySettingsViewModal viewModel, HouseParams houseParams, String regionCode) {
        this.viewModel = viewModel;
        this.houseParams = houseParams;
        this.regionCode = regionCode;
    }

    @Override
    public void onFailure(int code, String message) {
        // Code and message pass through unchanged, and the cache is not touched on failure.
        viewModel.roomLiveData.postValue(Result2.failure(code, message));
    }

    @Override
    public void onSuccess(Object data) {
        // Success data must be an Britetro_ActionResultModel, or the cast throws ClassCastException.
        Britetro_ActionResultModel resultModel = (Britetro_ActionResultModel) data;
        // Keep the cached city code in sync when the current house was edited
        if (!TextUtils.isEmpty(houseParams.getCityCode()) && TextUtils.equals(regionCode, HouseManager.getInstance().currentHouseId)) {
            viewModel.repository.cityCode = houseParams.getCityCode();
        }
        // This is posted after the cache write, so the cache is already updated when the result is
        // delivered.
        viewModel.roomLiveData.postValue(Result2.success(resultModel));
    }
}
