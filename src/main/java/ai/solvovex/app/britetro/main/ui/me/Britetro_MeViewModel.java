package ai.solvovex.app.britetro.main.ui.me;

import ai.solvovex.app.britetro.me.data.Britetro_AccountRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseSubViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.core.smart.main.repository.DeviceCacheManager;
import app.core.smart.main.repository.HomeDataManager;
import app.me.ui.listener.MeViewModelConsumer;

import com.dorrovo.argracesdk.ArgUser;

import h.a.q.b_2;
import h.a.s.b.a_2;

public class Britetro_MeViewModel extends RxBaseSubViewModel {

    public Britetro_AccountRepository accountRepository;

    public MutableLiveData<String> fragmentHintLiveData;
    /**
     * Filled by the fragment with the app version and observed there for display.
     */
    public MutableLiveData<String> versionLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<ArgUser>> userLiveData = new MutableLiveData<>();

    public Britetro_MeViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        // A shared repository instance, used by fetchUserInfo.
        accountRepository = Britetro_AccountRepository.getInstance();
        HomeDataManager.getInstance();
        DeviceCacheManager.getInstance();
        this.fragmentHintLiveData = new MutableLiveData<>();
        // setValue must run on the main thread, so this view model has to be created there.
        fragmentHintLiveData.setValue("This is me fragment");
    }

    /**
     * 获取用户信息更新数据类
     */
    public void fetchUserInfo() {
        // Each call starts a new subscription. It is kept in disposables so it is released with
        // the view model's other subscriptions.
        b_2 disposable = accountRepository.getUserInfo()
                .v(new MeViewModelConsumer(Britetro_MeViewModel.this),
                        a_2.e, a_2.c, a_2.d);
        disposables.add(disposable);
    }
}
