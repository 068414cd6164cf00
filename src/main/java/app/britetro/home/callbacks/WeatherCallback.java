/*
 * Drives the weather card binding through a request: a loading model on start, a failure model on
 * failure, and the received weather model on success.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;

import app.mvvm.result.ResultListenerAdapter;

public class WeatherCallback extends ResultListenerAdapter {
    public final Britetro_HomeV1Fragment fragment;

    public WeatherCallback(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.binding.setWeather(Britetro_WeatherInfoModel.ofLoading());
    }

    @Override
    public void onFailure(int code, String msg) {
        Britetro_WeatherInfoModel infoModel = Britetro_WeatherInfoModel.ofFailure();
        // Code 1000 also marks the failure model as lacking permission; other codes keep the
        // ofFailure default.
        if (code == 1000) {
            infoModel.setHasPermission(false);
        }
        fragment.binding.setWeather(infoModel);
    }

    @Override
    public void onSuccess(Object data) {
        fragment.binding.setWeather((Britetro_WeatherInfoModel) data);
    }

    /**
     * onComplete and onError do nothing, so the binding keeps the last model set by the other
     * callbacks.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
