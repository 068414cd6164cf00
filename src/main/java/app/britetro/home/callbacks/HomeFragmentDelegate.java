package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import app.britetro.home.callbacks.room.RoomListPresenter;

/**
 * Pairs the home fragment with the room list presenter, so it can act as that presenter's room
 * selection listener.
 */
public class HomeFragmentDelegate implements RoomListPresenter.RoomSelectListener {
    public final Britetro_HomeV1Fragment fragment;
    public final RoomListPresenter presenter;

    public HomeFragmentDelegate(Britetro_HomeV1Fragment fragment, RoomListPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }
}
