/*
 * Hands the captured group list to onLinkScenesUpdated on the listener of the function's
 * controller, when the task runs.
 */
package app.device.mesh.setup;

import java.util.List;

public final class SetGroupListTask implements Runnable {

    public final DeleteSceneListFunction owner;
    public final List groups;

    public SetGroupListTask(DeleteSceneListFunction owner,
                     List groups) {
        this.owner = owner;
        this.groups = groups;
    }

    @Override
    public final void run() {
        owner.controller.listener.onLinkScenesUpdated(groups);
    }
}
