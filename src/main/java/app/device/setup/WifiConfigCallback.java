/*
 * Receives progress and errors from the EZVIZ Wi-Fi configuration SDK while a camera is set up,
 * and reports them as ConfigurationState values on the connect progress view model. Every error
 * posts a failure. Once the SDK has sent the configuration to the camera, AP configuration is
 * stopped and a timed retry loop starts. That loop uses BindCameraTickConsumer for each attempt
 * and ConfigFailureConsumer when it errors, both built on this callback, and it is kept in the
 * view model's subscription field and in its disposables.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import android.util.Log;

import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum;
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.ezviz.sdk.configwifi.EZWiFiConfigManager;
import com.ezviz.sdk.configwifi.common.EZConfigWifiCallback;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class WifiConfigCallback extends EZConfigWifiCallback {
    public final Britetro_DeviceConnectProgressViewModel viewModel;
    /**
     * These three values are handed unchanged to each BindCameraTickConsumer.
     */
    public final String bssid;
    public final String wifiPassword;
    public final String cameraSerial;

    public WifiConfigCallback(Britetro_DeviceConnectProgressViewModel viewModel, String bssid, String wifiPassword, String cameraSerial) {
        this.viewModel = viewModel;
        this.bssid = bssid;
        this.wifiPassword = wifiPassword;
        this.cameraSerial = cameraSerial;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);

        Log.e("WifiConfig", "code =" + code + "; description = " + msg);

        // Posted before the code checks, so every error code, known or not, shows as a failure at
        // index 2 with no message.
        viewModel.stateLiveData.postValue(ConfigurationState.failure(2, code, null));

        if (code == EZConfigWifiErrorEnum.CONFIG_TIMEOUT.code) {
            Log.e("WifiConfig", "摄像头连接超时");

            // AP configuration is stopped here only on timeout. The other codes handled below are
            // just logged.
            EZWiFiConfigManager.stopAPConfig();
        } else if (code == EZConfigWifiErrorEnum.MAY_LACK_LOCATION_PERMISSION.code) {
            // 提示用户授予app定位权限，并打开定位开关
            Log.e("WifiConfig", "提示用户授予app定位权限，并打开定位开关");
        } else if (code == EZConfigWifiErrorEnum.WRONG_DEVICE_VERIFY_CODE.code) {
            // 用户验证码输入错误
            Log.e("WifiConfig", "用户验证码输入错误");
        }
    }

    @Override
    public void onInfo(int infoCode, String infoDes) {
        super.onInfo(infoCode, infoDes);
        // Any other info code reaches only the superclass.
        if (infoCode == EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE.code) {

            viewModel.stateLiveData.postValue(ConfigurationState.loading(1));

            EZWiFiConfigManager.stopAPConfig();
            // cancelSubscription runs before viewModel.subscription is replaced. The new loop
            // starts at 3000 ms with a 2000 ms period, so attempts fall at 3 s, 5 s, 7 s and so
            // on, about 44 in all, before the merged TimeoutException ends the stream at 90 s.
            // Because the interval never completes, that error or a disposal is the only way the
            // loop stops.
            viewModel.cancelSubscription();
            // Try to bind the camera every 2 s after a 3 s delay; give up after 90 s
            viewModel.subscription = Observable.interval(3000L, 2000L, TimeUnit.MILLISECONDS, Schedulers.computation()).mergeWith(Observable.<Long>error(new TimeoutException()).delay(90L * 1000L, TimeUnit.MILLISECONDS, Schedulers.computation(), true)).subscribe(
                    new BindCameraTickConsumer(this, this.bssid, this.wifiPassword, this.cameraSerial),
                    new ConfigFailureConsumer(this),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
            );
            // The loop is kept in disposables as well as in subscription, so it can be disposed
            // through either.
            viewModel.disposables.add(viewModel.subscription);
        }
    }
}
