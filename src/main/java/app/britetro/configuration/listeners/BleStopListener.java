/*
 * Ends a batch provisioning run when the provisioning popup is cancelled or completes. Both
 * handlers do the same steps: shut down the view model's executor if it exists and is still
 * running, clear batchRunning, and switch the host activity to multi-room selection.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;

import java.util.concurrent.ExecutorService;

import ui.popup.ProvisioningPopup;

public class BleStopListener implements ProvisioningPopup.ProvisioningCallback2 {
    public final Britetro_BleSingleDeviceListSelectFragment fragment;

    public BleStopListener(Britetro_BleSingleDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        Britetro_BleDeviceViewModel viewModel = fragment.viewModel;
        ExecutorService service = viewModel.executor;
        // The null and isShutdown checks let this run when no batch executor was created or it was
        // already stopped.
        if (service != null && !service.isShutdown()) {
            // shutdown lets tasks already submitted finish but rejects new ones; it does not
            // interrupt running work.
            viewModel.executor.shutdown();
        }
        // The flag is cleared even when there was no executor to stop.
        viewModel.batchRunning = false;
        ((Britetro_BleDeviceActivity) fragment.getActivity()).showMultiSelectRoom();
    }

    @Override
    public void onComplete() {
        Britetro_BleDeviceViewModel viewModel = fragment.viewModel;
        ExecutorService service = viewModel.executor;
        if (service != null && !service.isShutdown()) {
            viewModel.executor.shutdown();
        }
        viewModel.batchRunning = false;
        ((Britetro_BleDeviceActivity) fragment.getActivity()).showMultiSelectRoom();
    }
}
