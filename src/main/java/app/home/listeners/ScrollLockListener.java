/*
 * Mirrors the list's scroll lock state into the view model's refreshingLiveData; postValue hands
 * the value to the main thread, so if several arrive before delivery only the latest is observed.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.widget.recycleview.DisallowInterceptRV;

public final class ScrollLockListener implements DisallowInterceptRV.LockListener {

    public final Britetro_HomeDevicesFragment fragment;

    public ScrollLockListener(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onLockChanged(boolean locked) {
        fragment.viewModel.refreshingLiveData.postValue(locked);
    }
}
