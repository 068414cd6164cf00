/*
 * Refreshes the multi-select room fragment's success and failed device lists from its view model
 * once a progress bar reaches its maximum. The fragment is reached through the adapter's state
 * listener, which must be a MultiSelectRoomAdapterListener or the cast fails.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleConfigFailedAdapter;
import ai.solvovex.app.akeetabone.YGProgressBar;

import app.britetro.configuration.listeners.MultiSelectRoomAdapterListener;

public final class BleFailedProgressListener implements YGProgressBar.ProgressChangeListener {
    public final BleConfigFailedAdapter adapter;

    public BleFailedProgressListener(BleConfigFailedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressChanged(YGProgressBar ygProgressBar, int progress, int max) {
        // Values below max are ignored, so the lists refresh once, when the bar is full.
        if (progress == max) {
            BleConfigFailedAdapter.StateListener listener = adapter.stateListener;
            if (listener != null) {
                Britetro_MultiSelectRoomFragment fragment = ((MultiSelectRoomAdapterListener) listener).fragment;
                fragment.showSuccessDevices(fragment.bleDeviceViewModel.argDeviceModels);
                fragment.showFailedDevices(fragment.bleDeviceViewModel.failedDevices);
            }
        }
    }
}
