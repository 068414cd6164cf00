/*
 * Handles an Integer row position posted for the failed-provisioning list. It sets that row's
 * progress to 100 in the fragment's failed adapter, cancels the adapter's countdown timer if there
 * is one, and sets the selected position to -1.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionFailedAdapter;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

/**
 * 配网失败列表响应监听器
 *
 */
public final class ProvisionFailedObserver implements Observer {

    /**
     * host for mesh device select fragment
     */
    private final Britetro_MeshDeviceListSelectFragment fragment;

    /**
     * constructor of ProvisionFailedObserver
     *
     * @param fragment select fragment
     */
    public ProvisionFailedObserver(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * on change
     *
     * @param value position
     */
    @Override
    public void onChanged(Object value) {
        fragment.failedAdapter.updateProgress(100, (Integer) value);
        ProvisionFailedAdapter adapter = fragment.failedAdapter;
        CountDownTimer timer = adapter.countdownTimer;
        // The timer may be absent, so it is cancelled only when it is non-null. The selected
        // position is cleared in either case.
        if (timer != null) {
            timer.cancel();
        }
        adapter.selectedPosition = -1;
    }
}
