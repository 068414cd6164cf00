/*
 * Runs once a device add finishes and picks the room follow-up. The emitted value is ignored, and
 * only the device, the session and the target room id are used.
 */
package app.device.mesh.setup;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.functions.Consumer;

public final class DeviceAddObserver implements Consumer {

    public final RoomGroupController session;
    public final ArgDevice device;
    public final String roomId;

    public DeviceAddObserver(RoomGroupController session,
                      ArgDevice device,
                      String roomId) {
        this.session = session;
        this.device = device;
        this.roomId = roomId;
    }

    @Override
    public final void accept(Object result) {
        // For devices that need a room group, the session's secondary room id decides. A non-empty
        // id other than "99" and "0" posts true to the listener and refreshes the secondary room.
        // Otherwise false is posted and the primary room is refreshed. Any other device just moves
        // to roomId.
        if (device.needAddToRoomGroup()) {
            if (!TextUtils.isEmpty(session.secondaryRoomId) &&
                    !TextUtils.equals(session.secondaryRoomId, "99")
                    && !TextUtils.equals(session.secondaryRoomId, "0")) {
                session.mainHandler.post(new RoomGroupAddTask(session));
                session.refreshSecondaryRoom();
            } else {
                session.mainHandler.post(new RemoveFromRoomTask(session));
                session.refreshPrimaryRoom();
            }
        } else {
            session.modifyRoom(roomId);
        }
    }
}
