package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;
import app.britetro.core.mvvm.result.ResultWrapper;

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
        ResultWrapper result = (ResultWrapper) value;
        result.handle(new BleSingleSelectResultCallback(fragment));
    }
}
