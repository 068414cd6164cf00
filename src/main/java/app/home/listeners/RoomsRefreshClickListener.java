/*
 * Click handler on the rooms screen that opens room management through the fragment's
 * openRoomManage, whatever view was clicked.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeRoomsFragment;

import android.view.View;

public final class RoomsRefreshClickListener implements View.OnClickListener {
    public final Britetro_HomeRoomsFragment fragment;

    public RoomsRefreshClickListener(Britetro_HomeRoomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openRoomManage();
    }
}
