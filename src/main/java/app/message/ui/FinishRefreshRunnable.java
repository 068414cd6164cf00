/*
 * Runnable that starts an automatic refresh of the fragment's list through the binding's refresh
 * layout. The binding is read when run() executes, not when the runnable is built, so it must
 * exist at that moment.
 */
package app.message.ui;

import ai.solvovex.app.britetro.databinding.FragmentListBinding;
import ai.solvovex.app.britetro.message.Britetro_MessageListFragment;

public final class FinishRefreshRunnable implements Runnable {
    public final Britetro_MessageListFragment fragment;

    public FinishRefreshRunnable(Britetro_MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentListBinding fragmentListBinding = fragment.binding;

        fragmentListBinding.refreshLayout.autoRefresh();
    }
}
