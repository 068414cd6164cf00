/*
 * Callback whose success value is an adapter position; it redraws only that row of the home
 * devices list, and a failure changes nothing.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import app.net.callback.AbstractCallback;

public class NotifyItemChangedCallback extends AbstractCallback<Integer> {
    public final Britetro_HomeDevicesFragment fragment;

    public NotifyItemChangedCallback(Britetro_HomeDevicesFragment britetro_HomeDevicesFragment) {
        this.fragment = britetro_HomeDevicesFragment;
    }

    @Override
    public void onSuccess(Integer num) {
        this.fragment.adapter.notifyItemChanged(num.intValue());
    }

    @Override
    public void onFailure(int i, String str) {
    }
}
