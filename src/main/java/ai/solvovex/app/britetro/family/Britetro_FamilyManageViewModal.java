/*
 * View model that loads the user's house list through HouseManager and publishes a loading state,
 * then success or failure, as Result2 values in familiesLiveData.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseManager;
import app.device.api.HouseApiSession;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class Britetro_FamilyManageViewModal extends BoneViewModel {

    /**
     * Observed by the family manage screen; values are posted with postValue, so they can be set
     * from any thread.
     */
    public MutableLiveData<Result2<List<Britetro_SimpleFamilyModel>>> familiesLiveData = new MutableLiveData<>();
    // 仓库访问
    public HouseManager repository = HouseManager.initInstance(new HouseApiSession());

    public Britetro_FamilyManageViewModal(@NonNull Application application) {
        super(application);
    }

    public void loadFamilies() {
        // 发送加载状态
        familiesLiveData.postValue(Result2.loading());
        // 加载房屋列表
        SimpleResultCallback callback = new SimpleResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The untyped callback result is cast to the family model list before being
                // wrapped in a success result.
                List<Britetro_SimpleFamilyModel> families = (List<Britetro_SimpleFamilyModel>) data;
                familiesLiveData.postValue(Result2.success(families));
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // On failure, the error code and message go into the posted result and are also
                // logged.
                familiesLiveData.postValue(Result2.failure(errorCode, message));
                Log.d("Britetro_FamilyManageViewModal", "onFailure errorCode=" + errorCode + ", errorMsg=" + message);
            }
        };
        repository.loadHouseList(callback);
    }
}
