/*
 * Holds the selectable languages as LiveData, loaded once from AppUtils.getLanguageList when the
 * view model is built.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.britetro.callbacks.AppUtils;

import java.util.List;

public class Britetro_ModifyLangViewModel extends BoneViewModel {
    public MutableLiveData<List<Britetro_LangModel>> languages;

    public Britetro_ModifyLangViewModel(@NonNull Application application) {
        super(application);
        languages = new MutableLiveData<>();
        // postValue delivers on the main thread later, and LiveData keeps the value, so an
        // observer added afterwards still gets the list.
        languages.postValue(AppUtils.getLanguageList());
    }
}
