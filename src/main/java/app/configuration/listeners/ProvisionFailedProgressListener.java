/*
 * When a failed device's progress bar fills, removes that row's progress entry, refreshes the
 * fragment's success and failed lists, and moves the fragment's pending queue on to its next
 * device. The fragment is reached through the adapter's progressListener, which must be a
 * ProvisionFailedListener.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionFailedAdapter;
import ai.solvovex.app.akeetabone.YGProgressBar;

import app.britetro.configuration.listeners.ProvisionFailedListener;

public final class ProvisionFailedProgressListener implements YGProgressBar.ProgressChangeListener {
    public final ProvisionFailedAdapter adapter;
    public final int position;

    public ProvisionFailedProgressListener(ProvisionFailedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onProgressChanged(YGProgressBar ygProgressBar, int progress, int max) {
        if (progress == max) {
            if (adapter.progressListener != null) {
                // indexOfKey is negative when the position has no entry, so removeAt runs only for
                // a key that is present.
                int index = adapter.progressByPosition.indexOfKey(position);
                if (index >= 0) {
                    adapter.progressByPosition.removeAt(index);
                }
                Britetro_MeshDeviceListSelectFragment fragment = ((ProvisionFailedListener) adapter.progressListener).fragment;
                fragment.updateSuccessList(fragment.viewModel11.argDeviceModels);
                fragment.updateFailedList(fragment.viewModel11.failedDevices);
                // poll drops the finished head. peek then passes the new head, which is null if
                // the queue is now empty.
                fragment.pendingQueue.poll();
                fragment.enqueueFailedDevice(fragment.pendingQueue.peek());
            }
        }
    }
}
