package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import app.britetro.home.room.group.RoomListPopup;

/**
 * Pairs the home fragment with the room list popup, so it can act as that popup's room
 * selection listener.
 */
public class HomeFragmentDelegate implements RoomListPopup.RoomSelectListener {
    public final Britetro_HomeV1Fragment fragment;
    public final RoomListPopup presenter;

    public HomeFragmentDelegate(Britetro_HomeV1Fragment fragment, RoomListPopup presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }
}
