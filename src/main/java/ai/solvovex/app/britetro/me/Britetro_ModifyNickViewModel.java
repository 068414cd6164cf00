/*
 * Has no logic of its own beyond creating an empty result holder and taking the shared account
 * repository.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.me.data.Britetro_AccountRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.ArgUser;

/**
 * Holds the save result that Britetro_ModifyNickActivity observes. repository is the instance
 * returned by Britetro_AccountRepository.getInstance().
 */
public class Britetro_ModifyNickViewModel extends RxBaseViewModel {
    /**
     * Starts with no value, so observers see nothing until a result is set.
     */
    public MutableLiveData<Result2<ArgUser>> userResult;
    public Britetro_AccountRepository repository = Britetro_AccountRepository.getInstance();

    public Britetro_ModifyNickViewModel(@NonNull Application application) {
        super(application);
        userResult = new MutableLiveData<>();
    }

}
