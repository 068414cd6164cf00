/*
 * Puts a successful device-list result into the fragment's adapter. Null or empty results return
 * early, so the adapter keeps the list it already shows, and failures are ignored.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;

import app.net.callback.AbstractCallback;

import java.util.List;

public class BleSingleDeviceListCallback extends AbstractCallback {
    public final Britetro_BleSingleDeviceListSelectFragment fragment;

    public BleSingleDeviceListCallback(Britetro_BleSingleDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The raw cast checks no element type, so the adapter gets whatever the result carries.
        List dataList = (List) data;
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        fragment.adapter.setNewInstance(dataList);
    }

    @Override
    public void onFailure(int status, String message) {

    }
}
