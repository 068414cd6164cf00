/*
 * Connects the multi-select room fragment to the failed-configuration adapter's StateListener
 * interface. The class declares no methods of its own and only holds the fragment reference.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleConfigFailedAdapter;

public final class MultiSelectRoomAdapterListener implements BleConfigFailedAdapter.StateListener {
    public final Britetro_MultiSelectRoomFragment fragment;

    public MultiSelectRoomAdapterListener(final Britetro_MultiSelectRoomFragment fragment) {
        this.fragment = fragment;
    }
}
