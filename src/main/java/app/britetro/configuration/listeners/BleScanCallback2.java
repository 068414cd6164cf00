/*
 * Receives a BLE scan result list, hands it to the device list fragment's adapter and writes the
 * result count into the first child of the adapter's header layout. A null or empty list leaves
 * the current rows and count as they were, and failures are ignored.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;
import ai.star.oem.R;

import android.widget.TextView;

import app.net.callback.AbstractCallback;

import java.util.List;

/**
 * 扫描BLE结果回调
 *
 */
public class BleScanCallback2 extends AbstractCallback {

    private final Britetro_BleDeviceListFragment fragment;

    public BleScanCallback2(Britetro_BleDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        List list = (List) data;
        if (list != null && !list.isEmpty()){
            fragment.adapter.setNewInstance(list);
            ((TextView) fragment.adapter.getHeaderLayout().getChildAt(0)).setText(fragment.getString(R.string.device_scan_result, list.size()));
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
