/*
 * Holds the repositories and LiveData slots for scene editing. The constructor obtains both
 * repositories through their getInstance factories, giving each a new data source. Separate
 * MutableLiveData fields carry the results of save, delete and update, plus the current scene
 * info. Nothing here posts to them, so their values come from whoever uses the repositories and
 * observers watch them.
 */
package ai.solvovex.app.britetro.scene.edit;

import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentDataSource;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentRepository;
import ai.solvovex.app.britetro.scene.edit.data.Britetro_SceneEditDataSource;
import ai.solvovex.app.britetro.scene.edit.data.Britetro_SceneEditRepository;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;

/**
 * 场景编辑界面ViewModel
 */
public class Britetro_SceneEditViewModel extends BoneViewModel {
    public Britetro_SceneEditRepository sceneRepository;
    public Britetro_IntelligentRepository intelligentRepository;
    /**
     * Each holder is created without an initial value, so observers receive nothing until
     * something is posted.
     */
    public MutableLiveData<Result2<Object>> saveResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> updateResult = new MutableLiveData<>();
    public MutableLiveData<ArgSceneBaseInfo> sceneInfo = new MutableLiveData<>();

    public Britetro_SceneEditViewModel(@NonNull Application application) {
        super(application);
        sceneRepository = Britetro_SceneEditRepository.getInstance(new Britetro_SceneEditDataSource());
        intelligentRepository = Britetro_IntelligentRepository.getInstance(new Britetro_IntelligentDataSource());
    }
}
