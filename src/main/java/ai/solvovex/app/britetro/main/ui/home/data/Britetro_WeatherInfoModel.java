package ai.solvovex.app.britetro.main.ui.home.data;

import androidx.databinding.BaseObservable;

import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;

/**
 * State of the home weather tile: loading, failed (hasPermission false when location is not
 * allowed), or the current weather: its code picks the icon, with the temperature and condition.
 */
public class Britetro_WeatherInfoModel extends BaseObservable {

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 2;

    public final int status;
    public boolean hasPermission = true;
    public String weather;
    public String temperature;
    public String condition;

    public Britetro_WeatherInfoModel(int status) {
        this.status = status;
    }

    public static Britetro_WeatherInfoModel ofLoading() {
        return new Britetro_WeatherInfoModel(STATUS_LOADING);
    }

    public static Britetro_WeatherInfoModel ofSuccess() {
        return new Britetro_WeatherInfoModel(STATUS_SUCCESS);
    }

    public static Britetro_WeatherInfoModel ofFailure() {
        return new Britetro_WeatherInfoModel(STATUS_FAILURE);
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        notifyChange();
    }

    public String getWeather() {
        return weather;
    }

    /** Takes the weather code, temperature and condition text of the info's current conditions. */
    public void copyValuesFrom(ArgWeatherInfo info) {
        if (info != null && info.getNow() != null) {
            weather = info.getNow().getIcon();
            temperature = info.getNow().getTemp();
            condition = info.getNow().getText();
        }
        notifyChange();
    }
}
