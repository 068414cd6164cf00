/*
 * Observes weather LiveData. On each change it dispatches the Result2 to a new
 * WeatherLoadCallback, which updates the weather detail activity for either success or failure.
 */
package app.weather.ui;

import ai.solvovex.app.britetro.weather.Britetro_WeatherDetailActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;

/**
 * 数据变化观察者
 */
public final class WeatherChangeObserver implements Observer<Result2<ArgWeatherInfo>> {

    public final Britetro_WeatherDetailActivity activity;

    public WeatherChangeObserver(Britetro_WeatherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result2<ArgWeatherInfo> result) {
        // A fresh callback per change keeps no state between deliveries.
        result.dispatch(new WeatherLoadCallback(activity));
    }
}
