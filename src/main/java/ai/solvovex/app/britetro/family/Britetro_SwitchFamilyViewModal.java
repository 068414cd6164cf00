/*
 * Holds the LiveData that the switch screen observes and fetches the family list through a
 * HouseManager instance built in the constructor. loadFamilies publishes a loading state and then
 * either success with the list or failure with a code and message.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class Britetro_SwitchFamilyViewModal extends BoneViewModel {

    public MutableLiveData<Result2<List<Britetro_SimpleFamilyModel>>> familyListResult;
    /**
     * Only observed in the shown code; nothing here posts to it.
     */
    public MutableLiveData<Result2<List<Britetro_SimpleFamilyModel>>> operationState;

    public HouseManager familyRepository;

    public Britetro_SwitchFamilyViewModal(@NonNull Application application) {
        super(application);
        familyListResult = new MutableLiveData<>();
        operationState = new MutableLiveData<>();

        familyRepository = HouseManager.initInstance(new HouseApiSession());
    }

    public void loadFamilies() {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last one, so the loading state can be skipped.
        familyListResult.postValue(Result2.loading());
        familyRepository.loadHouseList(new SimpleResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // Unchecked cast: the callback's object must be a list of family models, or a
                // ClassCastException appears when elements are read.
                List<Britetro_SimpleFamilyModel> list = (List<Britetro_SimpleFamilyModel>) object;
                familyListResult.postValue(Result2.success(list));
            }

            @Override
            public void onFailure(int code, String msg) {
                familyListResult.postValue(Result2.failure(code, msg));
                Log.d("Britetro_SwitchFamilyViewModal", "onFailure errorCode=" + code + ", errorMsg=" + msg);
            }
        });
    }
}
