package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

/**
 * 选择设备列表响应监听器
 *
 */
public final class BleSingleSelectObserver implements Observer {

    /**
     * host
     */
    private final Britetro_BleSingleDeviceListSelectFragment fragment;

    /**
     * constructor of BleSingleSelectObserver
     *
     * @param fragment fragment instance
     */
    public BleSingleSelectObserver(Britetro_BleSingleDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * receive change
     *
     * @param value new value of observe
     */
    @Override
    public void onChanged(Object value) {
        // Only a ResultWrapper may be posted here; any other value throws ClassCastException.
        // Handling goes to a BleSingleSelectResultCallback bound to the same fragment.
        Result2 result = (Result2) value;
        result.dispatch(new BleSingleDeviceListCallback(fragment));
    }
}
