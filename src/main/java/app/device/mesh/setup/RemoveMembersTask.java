/*
 * Passes the captured member list to the session listener's onMeshGroupsLoaded when the task runs.
 */
package app.device.mesh.setup;

import java.util.List;

public final class RemoveMembersTask implements Runnable {

    public final RoomGroupController session;
    public final List members;

    public RemoveMembersTask(RoomGroupController session, List members) {
        this.session = session;
        this.members = members;
    }

    @Override
    public final void run() {
        session.listener.onMeshGroupsLoaded(members);
    }
}
