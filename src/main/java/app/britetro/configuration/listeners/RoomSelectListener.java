/*
 * Gives the configuration success adapter a RoomSelectCallback that holds the multi-select room
 * fragment; no methods are declared here.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleConfigSuccessAdapter;

/**
 * Room selection callback of the configuration success adapter.
 */
public final class RoomSelectListener implements BleConfigSuccessAdapter.RoomSelectCallback {

    public final Britetro_MultiSelectRoomFragment fragment;

    public RoomSelectListener(Britetro_MultiSelectRoomFragment fragment) {
        this.fragment = fragment;
    }
}
