/*
 * Observer that writes each emitted Double to AppLogger at level 3 under the list activity's TAG;
 * the constructor's activity is not kept.
 */
package app.musicplay.listener;

import app.log.AppLogger;

import ai.solvovex.app.britetro.musicplay.activity.Britetro_MusicListActivity;

import androidx.lifecycle.Observer;

/**
 * @Description  数值日志的观察者
 */
public class DoubleLogObserver implements Observer<Double> {
    public DoubleLogObserver(Britetro_MusicListActivity activity) {

    }

    @Override
    public void onChanged(Double intensity) {
        // Concatenation with an empty string renders a null value as text instead of throwing.
        AppLogger.log(3, Britetro_MusicListActivity.TAG, "" + intensity);
    }
}
