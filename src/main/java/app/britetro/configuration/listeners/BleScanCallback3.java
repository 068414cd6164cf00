/*
 * Drives the BLE scan screen through one scan: onStart shows the radar view, hides the next button
 * and sets the scanning title, and onComplete stops the radar. A null or empty result, or a
 * failure, switches the title to not-found and shows the next button. All state lives in the
 * fragment's binding views, which this callback changes directly.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleScanFragment;
import ai.star.oem.R;

import android.view.View;

import app.net.callback.AbstractCallback;

import java.util.List;

public class BleScanCallback3 extends AbstractCallback {
    public final Britetro_BleScanFragment fragment;

    public BleScanCallback3(Britetro_BleScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.binding.radarScanView.setVisibility(View.VISIBLE);
        fragment.binding.nextButton.setVisibility(View.GONE);
        fragment.binding.title.setText(R.string.scan_ble_device);
    }

    @Override
    public void onComplete() {
        fragment.binding.radarScanView.stopScan();
    }

    @Override
    public void onSuccess(Object data) {
        List<?> dataList = (List<?>) data;
        // A null result is treated like an empty list, so either one shows the not-found state and
        // hides the radar.
        if (dataList == null || dataList.isEmpty()) {
            fragment.binding.title.setText(R.string.scan_ble_device_not_find);
            fragment.binding.radarScanView.setVisibility(View.GONE);
            fragment.binding.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int status, String message) {
        fragment.binding.nextButton.setVisibility(View.VISIBLE);
        fragment.binding.title.setText(R.string.scan_ble_device_not_find);
    }
}
