/*
 * Shows the mesh devices returned for the fragment. A null result is ignored, and an empty list
 * hides the selection list. A non-empty list is sorted with MeshDeviceComparator, handed to the
 * select-list adapter, and summarised in a header that shows the device count. Failures are
 * ignored.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.star.oem.R;

import android.view.View;

import app.configuration.listeners.MeshDeviceComparator;
import app.net.callback.AbstractCallback;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MeshDeviceListCallback extends AbstractCallback {
    public final Britetro_MeshDeviceListSelectFragment fragment;

    public MeshDeviceListCallback(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        List deviceList = (List) data;
        Objects.requireNonNull(fragment);
        if (deviceList == null) {
            return;
        }
        fragment.binding.rvSelectList.setVisibility(deviceList.isEmpty() ? View.GONE : View.VISIBLE);
        if (!deviceList.isEmpty()) {
            Objects.requireNonNull(fragment.selectListAdapter);
            if (!deviceList.isEmpty()) {
                // The sort happens in place on the result list before the adapter receives it, so
                // rows appear in the comparator's order.
                Collections.sort(deviceList, MeshDeviceComparator.INSTANCE);
            }
            fragment.selectListAdapter.setList(deviceList);
            // The list size is formatted into the scan-result string; for example, three devices
            // give a count of 3.
            fragment.setHeaderText(fragment.selectListAdapter, fragment.getString(R.string.device_scan_result, deviceList.size()));
        }
    }

    @Override
    public void onFailure(int status, String message) {

    }
}
