/*
 * Moves a weather query's outcome into the view model's weatherLiveData as a Result2. Failures
 * carry the code and message; successes carry the cast ArgWeatherInfo. postValue makes both paths
 * usable from background threads, with delivery on the main thread.
 */
package app.weather.ui;

import ai.solvovex.app.britetro.weather.Britetro_WeatherDetailViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;

/**
 * 天气数据查询回调
 */
public class WeatherResultCallback implements SimpleResultCallback {

    public final Britetro_WeatherDetailViewModel viewModel;

    public WeatherResultCallback(Britetro_WeatherDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.weatherLiveData.postValue(Result2.failure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object data) {
        ArgWeatherInfo weatherInfo = (ArgWeatherInfo) data;
        // A null payload is still wrapped as a success.
        viewModel.weatherLiveData.postValue(Result2.success(weatherInfo));
    }
}
