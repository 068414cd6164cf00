/*
 * Loads the signed-in user's info from the account repository and pushes the state into
 * userInfoLiveData for the user center screen.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.me.data.Britetro_AccountRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.account.ui.UserCenterStateForwarder;

import com.dorrovo.argracesdk.ArgUser;

import io.reactivex.disposables.Disposable;

public class Britetro_UserCenterViewModel extends RxBaseViewModel {

    public MutableLiveData<Result2<ArgUser>> userInfoLiveData = new MutableLiveData<>();
    /**
     * Repository shared through its getInstance singleton.
     */
    public Britetro_AccountRepository accountRepository = Britetro_AccountRepository.getInstance();

    public Britetro_UserCenterViewModel(Application application) {
        super(application);
    }

    /**
     * Each call subscribes again. The result goes to UserCenterStateForwarder, which is given this
     * view model, and the Disposable is kept in the inherited disposables collection.
     */
    public void loadUserInfo() {
        Disposable disposable = accountRepository.getUserInfo()
                .subscribe(new UserCenterStateForwarder(this));
        disposables.add(disposable);
    }
}
