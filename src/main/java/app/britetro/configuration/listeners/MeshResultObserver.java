package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

/**
 * 结果响应监听器
 *
 */
public final class MeshResultObserver implements Observer {

    /**
     * host for mesh device select fragment
     */
    private final Britetro_MeshDeviceListSelectFragment fragment;

    /**
     * constructor of MeshResultObserver
     *
     * @param fragment select fragment
     */
    public MeshResultObserver(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * on change
     *
     * @param value result
     */
    @Override
    public void onChanged(Object value) {
        // Only a ResultWrapper may be posted, or the cast throws. Handling goes to a
        // ProvisionSuccessCallback built on the same fragment.
        Result2 result = (Result2) value;
        result.dispatch(new ProvisionSuccessCallback(fragment));
    }
}
