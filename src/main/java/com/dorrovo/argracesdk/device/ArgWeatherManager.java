/*
 * Fetches current weather for a province and city. After checking both names, it maps the
 * session's language setting to the weather request's language code, runs the request on the
 * RxJava computation scheduler, and passes the result or error straight to the caller's callback.
 */
package com.dorrovo.argracesdk.device;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import io.reactivex.schedulers.Schedulers;

public class ArgWeatherManager {

    /**
     * 获取天气信息
     */
    public void requsetWeatherNow(String province, String city, final ArgHttpCallback<ArgWeatherInfo> callback) {
        if (callback == null) {
            return;
        }
        // If either name is missing, the failure is reported synchronously, on the caller's
        // thread, with code -1 and no request sent.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            callback.argHttpFailureCallbak(new ArgHTTPError(-1, "参数不全"));
            return;
        }
        // The language is read on every call, so a settings change affects only later requests.
        ArgSystemSettings.ArgLanguageType languageType = ArgSessionManager.sharedInstance().getSystemSettings().languageType;
        ArgHTTPClient.userServiceClient().sServerInstance
                .getWeatherInfo(province, languageType.getWeatherLang(), city)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver3<ArgWeatherInfo>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgWeatherInfo data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });
    }
}
