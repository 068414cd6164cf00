/*
 * Observer that logs each emitted Float at level 3 under the list activity's TAG with a fixed
 * suffix; the constructor argument is ignored.
 */
package app.musicplay.listener;

import app.log.AppLogger;

import ai.solvovex.app.britetro.musicplay.activity.Britetro_MusicListActivity;

import androidx.lifecycle.Observer;

/**
 * @Description: 百分比日志的观察者
 */
public class PercentObserver implements Observer<Float> {
    public PercentObserver(Britetro_MusicListActivity activity) {

    }

    @Override
    public void onChanged(Float percent) {
        // floatValue() unboxes explicitly, so a null emission throws instead of logging.
        AppLogger.log(3, Britetro_MusicListActivity.TAG, percent.floatValue() + "\u767e\u5206\u6bd4");
    }
}
