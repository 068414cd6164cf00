/*
 * Runnable that passes the list it was given to onLinkScenesLoaded on the listener reached through
 * its owner's owner.
 */
package app.device.mesh.setup;

import java.util.List;

public final class ListNotifyTask implements Runnable {
    public final SceneListMapper owner;
    public final List items;

    public ListNotifyTask(SceneListMapper owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        this.owner.owner.listener.onLinkScenesLoaded(this.items);
    }
}
