/*
 * When run, makes the detail fragment's refresh layout auto-refresh, which sets off its refresh
 * listener as a pull-down would.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.fragments.Britetro_MessageDetailFragment;

public final class ReloadRunnable implements Runnable {
    public final Britetro_MessageDetailFragment fragment;

    public ReloadRunnable(Britetro_MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }

}
