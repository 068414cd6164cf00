/*
 * Stateless runnable that shows a short toast of the not_network string resource; one shared
 * instance is reused.
 */
package app.device.api;

import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

/** Shows the "not_network" toast. */
public final class NetworkErrorToast implements Runnable {
    public static final NetworkErrorToast instance = new NetworkErrorToast();

    @Override
    public final void run() {
        ToastUtil.showShortToast(R.string.not_network);
    }
}
