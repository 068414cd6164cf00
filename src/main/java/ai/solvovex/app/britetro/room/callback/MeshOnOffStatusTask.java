/*
 * Runnable that applies a generic on/off status message to a switch on the room-detail screen.
 * When run, it acts only on GenericOnOffStatus messages and ignores any other message type.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.android.mesh.transport.ApplicationStatusMessage;
import ai.solvovex.android.mesh.transport.GenericOnOffStatus;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;

public final class MeshOnOffStatusTask implements Runnable {
    public final Britetro_RoomDetailActivity.MeshCallback host;
    public final ApplicationStatusMessage statusMessage;
    public final int position;

    public MeshOnOffStatusTask(Britetro_RoomDetailActivity.MeshCallback host, ApplicationStatusMessage statusMessage, int position) {
        this.host = host;
        this.statusMessage = statusMessage;
        this.position = position;
    }

    @Override
    public final void run() {
        if (statusMessage instanceof GenericOnOffStatus) {
            // The boolean state becomes 1 for on and 0 for off. The trailing 0 fills the argument
            // slot where vendor on/off statuses pass their own index.
            int presentState = ((GenericOnOffStatus) statusMessage).getPresentState() ? 1 : 0;
            host.activity.updateSwitchState(position, presentState, 0);
        }
    }
}
