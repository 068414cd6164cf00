/*
 * Holds the main screen's LiveData and runs two jobs: checking for an update download and saving
 * the accepted agreement version. checkUpdate wraps an ApkDownloadSubscriber in an Observable with
 * a 30-second timeout. It sends items, errors and completion to consumer objects that each receive
 * this view model, so results come back through the LiveData fields. saveAgreement stores
 * agreementVersion under a per-country preference key and then confirms it to the SDK. The nested
 * listener is a base for download task listeners and only logs when a task starts.
 */
package ai.solvovex.app.britetro.main;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_UpdateDataSource;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_UpdateRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.britetro.callbacks.AppUtils;
import app.main.ApkDownloadSubscriber;
import app.main.DownloadCancelAction;
import app.main.DownloadErrorConsumer;
import app.main.ViewModelDataConsumer;
import app.storage.prefs.PreferenceStore;
import app.mvvm.result.Result2;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;
import com.dorrovo.argracesdk.login.ArgAgreementProvider;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import app.log.AppLogger;

public class MainViewModal extends RxBaseViewModel {

  /**
   * The tag is taken from ReactNativeManager's class name, so log lines written here carry that
   * class's tag.
   */
  public static final String TAG = ReactNativeManager.class.getSimpleName();

  public MutableLiveData<Result2<ArgUpdateModel>> updateLiveData = new MutableLiveData<>();
  public MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();

  public Britetro_UpdateRepository updateRepository;
  public HouseManager sdk;
  public PreferenceStore preferences;
  public DownloadTask downloadRequest;
  public int currentState = -1;
  public String agreementVersion;
  public MutableLiveData<Result2<Britetro_ActionResultModel>> actionResultLiveData =
      new MutableLiveData<>();
  public MutableLiveData<Result2<Object>> resultLiveData = new MutableLiveData<>();

  /**
   * Each construction fetches the update repository through getInstance and calls
   * HouseManager.initInstance with a new HouseApiSession.
   */
  public MainViewModal(@NonNull Application application) {
    super(application);
    updateRepository = Britetro_UpdateRepository.getInstance(new Britetro_UpdateDataSource());
    sdk = HouseManager.initInstance(new HouseApiSession());
  }

  public void checkUpdate(Context context, String url) {
    ApkDownloadSubscriber subscriber = new ApkDownloadSubscriber(this, context, url);
    // If the source emits nothing for 30 seconds, the timeout ends the stream and
    // DownloadErrorConsumer receives a TimeoutException; the fourth consumer ignores the
    // subscription event.
    Disposable disposable = new ObservableCreate<>(subscriber)
        .timeout(30L, TimeUnit.SECONDS)
        .subscribe(
            new ViewModelDataConsumer(this),
            new DownloadErrorConsumer(this),
            new DownloadCancelAction(this),
            Functions.emptyConsumer()
        );
    // The subscription goes into the inherited disposables so it can be disposed along with the
    // model's other subscriptions.
    disposables.add(disposable);
  }

  public void saveAgreement() {
    // A null or empty agreementVersion skips both the local save and the SDK confirmation.
    if (!TextUtils.isEmpty(agreementVersion)) {
      // The preference store is fetched lazily on the first save and reused after that.
      if (preferences == null) {
        preferences = PreferenceStore.getInstance(MainApplication.instance);
      }
      // The key carries the user's country code, so for a code such as "DE" the version is stored
      // under SP_KEY_AGREEMENT_VERSION_DE and each country keeps its own accepted version.
      preferences.editor.putString(
          String.format("SP_KEY_AGREEMENT_VERSION_%s", AppUtils.getUserCountryCode()),
          agreementVersion);
      preferences.editor.apply();
      // The confirmation is sent with a null callback, so its outcome is not observed here.
      new ArgAgreementProvider().confirmAgreement(agreementVersion, null);
    }
  }

  /**
   * connected and retry do nothing and taskStart only logs the target file, so subclasses must
   * supply DownloadListener1's remaining callbacks, such as progress and taskEnd.
   */
  public abstract static class DownloadListener extends DownloadListener1 {

    @Override
    public void connected(@NonNull DownloadTask task, int currentState, long currentOffset,
        long totalLength) {

    }

    @Override
    public void taskStart(@NonNull DownloadTask task,
        @NonNull Listener1Assist.Listener1Model model) {
      AppLogger.log(Log.ASSERT, TAG,
          "start download :: " + task.getFile());
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

    }
  }
}
