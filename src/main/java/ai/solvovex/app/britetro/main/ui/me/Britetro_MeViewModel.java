/*
 * Holds the Me screen state: a version string, the user result and a hint text, with the account
 * repository used to load them. fetchUserInfo subscribes to the repository's user stream and hands
 * each value to a MeViewModelConsumer bound to this view model. The subscription is kept in the
 * base class's disposables so it is cleared with them.
 */
package ai.solvovex.app.britetro.main.ui.me;

import ai.solvovex.app.britetro.me.data.Britetro_AccountRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseSubViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.me.ui.listener.MeViewModelConsumer;

import com.dorrovo.argracesdk.ArgUser;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class Britetro_MeViewModel extends RxBaseSubViewModel {

    public Britetro_AccountRepository accountRepository;

    public MutableLiveData<String> fragmentHintLiveData;
    public MutableLiveData<String> versionLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<ArgUser>> userLiveData = new MutableLiveData<>();

    public Britetro_MeViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        accountRepository = Britetro_AccountRepository.getInstance();
        HouseManager.getInstance();
        DeviceRepository2.getInstance();
        this.fragmentHintLiveData = new MutableLiveData<>();
        // LiveData's setValue must run on the main thread, so this view model must be built there.
        fragmentHintLiveData.setValue("This is me fragment");
    }

    /**
     * 获取用户信息更新数据类
     */
    public void fetchUserInfo() {
        // Errors reach Functions.ON_ERROR_MISSING, which passes them to RxJava's global error
        // handler as OnErrorNotImplementedException.
        Disposable disposable = accountRepository.getUserInfo()
                .subscribe(new MeViewModelConsumer(Britetro_MeViewModel.this),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        disposables.add(disposable);
    }
}
