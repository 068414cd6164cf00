/*
 * Closes the weather detail activity when the back button is clicked, by calling finish on it.
 */
package app.weather.ui;

import ai.solvovex.app.britetro.weather.Britetro_WeatherDetailActivity;

import android.view.View;

/**
 * 返回按钮点击监听器
 */
public final class BackClickListener implements View.OnClickListener {

    public final Britetro_WeatherDetailActivity activity;

    public BackClickListener(Britetro_WeatherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
