package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import androidx.lifecycle.Observer;

/**
 * Any new cached room list rebuilds the groups tab's room pages.
 */
public final class CachedRoomListObserver implements Observer<Object> {

    public final MeshGroupMainFragment fragment;

    public CachedRoomListObserver(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object rooms) {
        fragment.refreshTabs();
    }
}
