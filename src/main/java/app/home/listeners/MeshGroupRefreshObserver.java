/*
 * Each emission of this list, regardless of its content, asks the home view model to reload its
 * rooms; the observer touches no view itself.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * 刷新数据观察者
 */
public final class MeshGroupRefreshObserver implements Observer<List<?>> {

    public final MeshGroupMainFragment fragment;

    public MeshGroupRefreshObserver(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(List<?> bone) {
        fragment.homeViewModel.refreshRooms();
    }
}
