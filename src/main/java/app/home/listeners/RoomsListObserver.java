/*
 * Pushes the observed room list into the rooms fragment by setting the binding's empty flag and
 * then handing the list to the rooms adapter.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeRoomsFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class RoomsListObserver implements Observer {
    public final Britetro_HomeRoomsFragment fragment;

    public RoomsListObserver(Britetro_HomeRoomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // A list holding a single entry counts as empty
        boolean empty;
        if (list == null) {
            empty = true;
        } else {
            if (!list.isEmpty()) {
                if (list.size() != 1) {
                    empty = false;
                } else {
                    empty = true;
                }
            } else {
                empty = true;
            }
        }
        // Null, no rooms or one room set the flag true, and two or more set it false; the adapter
        // still receives the list, even with a single entry.
        fragment.binding.setDataIsEmpty(empty);
        fragment.roomsAdapter.setItems(list);
    }
}
