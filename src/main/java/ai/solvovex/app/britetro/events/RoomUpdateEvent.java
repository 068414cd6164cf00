/*
 * Event carrying a room id and a new room name; the no-argument constructor leaves both null.
 */
package ai.solvovex.app.britetro.events;

/**
 * <pre>
 *     @description  房间信息更改:修改房间名称参数
 * </pre>
 */
public class RoomUpdateEvent {

    public String roomId;
    public String roomName;

    public RoomUpdateEvent() {
    }

    public RoomUpdateEvent(String newRoomId, String newRoomName) {
        roomId = newRoomId;
        roomName = newRoomName;
    }

}
