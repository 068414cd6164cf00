/*
 * Fetches the scenes of one type for a house through Britetro_IntelligentRepository. It wraps the
 * outcome, success with the list or failure with code and message, in a Result2.
 */
package ai.solvovex.app.britetro.main.ui.intelligent;

import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentDataSource;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentRepository;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.List;

/**
 * Holds the latest auto scene result for Britetro_AutoIntelligentFragment.
 */
public class Britetro_AutoIntelligentViewModel extends BoneSubViewModel {

    public MutableLiveData<Result2<List<ArgSceneInfo>>> sceneListLiveData = new MutableLiveData<>();
    public Britetro_IntelligentRepository repository;

    public Britetro_AutoIntelligentViewModel(Application application){
        super(application);
        repository = Britetro_IntelligentRepository.getInstance(new Britetro_IntelligentDataSource());
    }

    public void loadAutoSceneList(String homeId, ArgSceneInfo.ArgSceneType type){
        // postValue can be called from any thread. If two results are posted before the main
        // thread handles them, observers receive only the last one.
        repository.fetchSceneList(homeId, type, new SimpleResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                sceneListLiveData.postValue(Result2.failure(code, message));
            }

            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: data must be a List of ArgSceneInfo, or readers of the posted
                // result will fail.
                List<ArgSceneInfo> sceneList = (List<ArgSceneInfo>) data;
                sceneListLiveData.postValue(Result2.success(sceneList));
            }
        });

    }
}
