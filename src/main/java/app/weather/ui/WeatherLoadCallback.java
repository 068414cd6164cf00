/*
 * Renders a weather query result into the weather detail activity's views. A failure shows a short
 * toast whose message AppUtils derives from the error code, with data_error passed as a fallback
 * resource. A success fills the city label, icon, background, temperature and a list of detail
 * rows, then records the refresh time. onComplete stops the pull-to-refresh indicator, whatever
 * the outcome.
 */
package app.weather.ui;

import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.weather.Britetro_WeatherDetailActivity;
import ai.star.oem.R;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.britetro.callbacks.AppUtils;
import app.home.helper.WeatherIcons;
import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;

/**
 * 天气数据加载回调，将结果显示到界面上
 */
public class WeatherLoadCallback extends AbstractCallback {

    public final Britetro_WeatherDetailActivity activity;

    public WeatherLoadCallback(Britetro_WeatherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        ToastUtil.showCustomToast(
                AppUtils.getErrorMessage(activity.getApplicationContext(), errorCode, R.string.data_error),
                Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object data) {
        ArgWeatherInfo weather = (ArgWeatherInfo) data;
        // The label appears only when both parts are non-empty, e.g. city "A" and district "B"
        // give "A-B"; otherwise the previous text stays.
        if (!TextUtils.isEmpty(activity.city) && !TextUtils.isEmpty(activity.district))
            activity.binding.city.setText(String.format("%s-%s", activity.city, activity.district));

        ArgWeatherInfo.NowBean now = weather.getNow();
        // With no current-conditions block, all the views below keep their old content, but the
        // refresh time is still updated.
        if (now != null) {
            activity.binding.condText.setText(now.getText());
            // The same icon code gives two resources: one for the small icon, one for the
            // full-screen background.
            int weatherIconFromResources = WeatherIcons.getWeatherIconFromResources(now.getIcon());
            int weatherIconRes = WeatherIcons.getWeatherIconRes(now.getIcon());
            activity.binding.icon.setImageResource(weatherIconFromResources);
            // The cast assumes the background resource is a bitmap drawable.
            BitmapDrawable bkg = (BitmapDrawable) activity.getDrawable(weatherIconRes);
            if (bkg != null) {
                Bitmap bkgBitmap = bkg.getBitmap();
                if (bkgBitmap != null) {
                    // A bitmap covering the full source bounds is wrapped in a new BitmapDrawable
                    // before it is set as the container background.
                    Bitmap b = Bitmap.createBitmap(bkgBitmap,
                            0,
                            0,
                            bkgBitmap.getWidth(),
                            bkgBitmap.getHeight());
                    activity.screenContainer.setBackground(new BitmapDrawable(b));
                }
            }
            activity.binding.weatherCond.setText(now.getTemp());
            activity.binding.condText.setText(now.getText());

            // Old rows are cleared first so that repeated refreshes replace the six rows instead
            // of piling them up.
            activity.binding.weatherInfoList.removeAllViews();
            activity.binding.weatherInfoList.addView(
                    Britetro_WeatherDetailActivity.createWeatherItem(
                            activity, R.mipmap.ic_weather_fl, R.string.weather_fl, now.getFeelsLike() + "°C"));
            activity.binding.weatherInfoList.addView(
                    Britetro_WeatherDetailActivity.createWeatherItem(
                            activity, R.mipmap.ic_weather_hum, R.string.weather_hum, now.getHumidity() + "%"));
            activity.binding.weatherInfoList.addView(
                    Britetro_WeatherDetailActivity.createWeatherItem(
                            activity, R.mipmap.ic_weather_wind, R.string.weather_wind, activity.getString(R.string.weather_wind_info, now.getWindDir(), now.getWindScale())));
            activity.binding.weatherInfoList.addView(
                    Britetro_WeatherDetailActivity.createWeatherItem(
                            activity, R.mipmap.ic_weather_pcpn, R.string.weather_pcpn, now.getPrecip()));
            activity.binding.weatherInfoList.addView(
                    Britetro_WeatherDetailActivity.createWeatherItem(
                            activity, R.mipmap.ic_weather_pres, R.string.weather_pres, now.getPressure() + " hPa"));
            activity.binding.weatherInfoList.addView(
                    Britetro_WeatherDetailActivity.createWeatherItem(
                            activity, R.mipmap.ic_weather_pm, R.string.weather_vis, activity.getString(R.string.weather_vis_info, now.getVis())));
            // Requests a redraw of the rebuilt list; postInvalidate can be called from any thread.
            activity.binding.weatherInfoList.postInvalidate();

            // The unit mark is revealed only once a temperature has been set.
            activity.binding.celsius.setVisibility(View.VISIBLE);
        }

        // Time of the last successful load.
        activity.lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void onComplete() {
        // Ends the refresh animation.
        activity.binding.refreshLayout.finishRefresh();
    }
}
