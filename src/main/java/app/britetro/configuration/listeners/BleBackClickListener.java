package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;

import android.view.View;

/**
 * 返回键响应监听器
 *
 */
public final class BleBackClickListener implements View.OnClickListener {

    /**
     * host for ble select fragment
     */
    private final Britetro_BleSingleDeviceListSelectFragment fragment;

    /***
     * constructor of BleBackClickListener
     *
     * @param fragment ble select fragment instance
     */
    public BleBackClickListener(Britetro_BleSingleDeviceListSelectFragment fragment) {
        // Only the fragment is kept. On click its activity is cast to Britetro_BleDeviceActivity, so
        // the fragment must be attached to that activity type.
        this.fragment = fragment;
    }

    /**
     * on click
     *
     * @param v view that was clicked
     */
    @Override
    public void onClick(View v) {
        ((Britetro_BleDeviceActivity) fragment.getActivity()).showBleDeviceList();
    }
}
