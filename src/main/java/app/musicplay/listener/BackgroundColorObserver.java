/*
 * Observer that paints each emitted color onto the root view of the activity's binding, so the
 * list screen background follows the observed value.
 */
package app.musicplay.listener;

import ai.solvovex.app.britetro.musicplay.activity.Britetro_MusicListActivity;

import androidx.lifecycle.Observer;

/**
 * @Description  背景色变更的观察者
 */
public class BackgroundColorObserver implements Observer<Integer> {
    public final Britetro_MusicListActivity activity;

    public BackgroundColorObserver(Britetro_MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer color) {
        // Expects a non-null color, since the Integer is unboxed to an int here.
        activity.binding.getRoot().setBackgroundColor(color);
    }
}
