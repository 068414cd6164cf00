/*
 * Drives the pad QR-code login and device creation, publishing the outcome to loginResult for the
 * activity. login maps padType to a size code and calls the login repository with a
 * LoginResultCallback that holds this view model, the bind token, serial and pad type.
 * registerDevice runs a DeviceCreateSubscriber through RxJava with a timed retry, working on a
 * single background thread and delivering on the main thread. Its subscriptions are collected so
 * onCleared can dispose them.
 */
package ai.solvovex.app.britetro.account.ui.authorize;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.account.authorize.callback.DeviceCreateSubscriber;
import app.account.authorize.callback.LoginResultCallback;
import app.account.authorize.callback.RetryDelayFunction;
import app.device.api.HouseManager;

import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.PadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.lang.ref.WeakReference;
import java.util.Map;

public class Britetro_AuthorizeLoginViewModel extends BoneViewModel {

    /**
     * Carries the result map (with deviceId and name added by registerDevice) on success, or null
     * on failure; the login activity observes it.
     */
    public MutableLiveData<Map<String, String>> loginResult = new MutableLiveData<>();
    public ArgDeviceRegistration deviceRegistration = new ArgDeviceRegistration();
    public HouseManager netManager;
    /**
     * Holds each registerDevice subscription so a registration still running is stopped when the
     * view model is cleared.
     */
    private final CompositeDisposable registerDisposables = new CompositeDisposable();

    public Britetro_AuthorizeLoginViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        netManager = HouseManager.getInstance();
    }


    public void login(String sn, String qrCodeInfo, String padType, String padKey, String houseId, String roomId, String bindToken) {
        // Starts at 8-inch and switches only on an exact match with the 4-inch name, so null or
        // unknown values use the 8-inch size code.
        PadType padTypeEnum = PadType.INCH8;
        if (PadType.INCH4.name.equals(padType)) {
            padTypeEnum = PadType.INCH4;
        }
        String sizeCode = padTypeEnum.sizeCode;
        Britetro_LoginRepository.getInstance().padQRCodeLogin(sn, qrCodeInfo, padKey, houseId, roomId, sizeCode, new LoginResultCallback(this, bindToken, sn, padType));
    }

    /**
     * resultMap must be mutable, because deviceId and name are put into it before it is posted.
     */
    public void registerDevice(String sn, String padType, Map resultMap) {
        String name;
        // Same rule as login: only the exact 4-inch name picks the 4-inch gateway name, anything
        // else the 8-inch one.
        if (PadType.INCH4.name.equals(padType)) {
            name = "4寸中控屏网关";
        } else {
            name = "8寸中控屏网关";
        }
        final String nameStr = name;
        new ObservableCreate<>(new DeviceCreateSubscriber(this,name, sn))
                .retryWhen(new TimeoutRetry(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable here is what lets onCleared cancel this chain.
                        registerDisposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        ArgDevice device = (ArgDevice) o;
                        if (device != null) {
                            LogUtils.d(GsonUtils.toJson(device));
                        }
                        // A null device still leads to a post with name set, so the activity
                        // treats it as success even without a new deviceId.
                        if (device != null) {
                            resultMap.put("deviceId", device.getDeviceId());
                        }
                        resultMap.put("name", nameStr);
                        loginResult.postValue(resultMap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("registerDevice failed: " + e.getMessage());
                        // Posting null is the failure signal the activity turns into a toast.
                        loginResult.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCleared() {
        // clear disposes every collected subscription but leaves the container usable.
        registerDisposables.clear();
        super.onCleared();
    }

    /**
     * Handler for retryWhen: it maps the error stream through RetryDelayFunction, which receives
     * this instance and with it startTime, timeoutMillis and the view model reference.
     */
    public static class TimeoutRetry implements Function {
        public long timeoutMillis = 0;
        public long startTime = 0;
        /**
         * A weak reference does not keep the view model from being garbage collected while the
         * retry chain is alive.
         */
        public WeakReference<Britetro_AuthorizeLoginViewModel> viewModelRef;

        public TimeoutRetry(Britetro_AuthorizeLoginViewModel viewModel) {
            viewModelRef = new WeakReference<>(viewModel);
            // The clock starts when the handler is built, that is when registerDevice runs, so the
            // 90000 ms (90 s) window counts from there, not from the first error.
            startTime = System.currentTimeMillis();
            //正常超时时间
            timeoutMillis = 90000;
        }

        @Override
        public Object apply(Object observable) throws Exception {
            Observable o = (Observable) observable;
            // With delayErrors false the first inner error ends the chain at once, and
            // Integer.MAX_VALUE places no limit on concurrent inner observables.
            o = o.flatMap(new RetryDelayFunction(this),false,Integer.MAX_VALUE);
            return o;
        }
    }
}
