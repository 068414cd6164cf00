/*
 * Observer that forwards each new list to the activity's adapter, keeping the displayed music list
 * in step with the observed data.
 */
package app.musicplay.listener;

import ai.solvovex.app.britetro.musicplay.activity.Britetro_MusicListActivity;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * @Description：音乐列表变更的观察者
 */
public class MusicListChangeObserver implements Observer<List> {

    public final Britetro_MusicListActivity activity;

    public MusicListChangeObserver(Britetro_MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List musicList) {
        // The raw List goes to setItems as-is; its element type is not checked here.
        activity.adapter.setItems(musicList);
    }
}
