/*
 * Holds the list of sex options as MutableLiveData for a screen to observe; its value stays null
 * until a caller sets it.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.me.data.model.Britetro_SexModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class Britetro_ModifySexViewModel extends BoneViewModel {

    public MutableLiveData<ArrayList<Britetro_SexModel>> sexList = new MutableLiveData<>();

    public Britetro_ModifySexViewModel(@NonNull Application application) {
        super(application);
    }
}
