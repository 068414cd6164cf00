/*
 * Holds one row of a sectioned list. The two-argument constructor makes a floor header, and the
 * four-argument one makes a room row. Fields the chosen constructor does not set keep their
 * defaults (0, null, false).
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the batch-update room list: a floor header, or a room with the number of its
 * devices that have a firmware update.
 */
public class RoomOtaCountModel implements SectionEntity {
    /**
     * Fixed at construction; decides both isHeader and the item type.
     */
    public final boolean header;
    public int floor;
    public String floorName;
    public String roomId;
    public String roomName;
    public int count;
    /**
     * Set by the caller; the model does not work it out.
     */
    public boolean lastRoom;

    public RoomOtaCountModel(int floor, String floorName) {
        this.header = true;
        this.floor = floor;
        this.floorName = floorName;
    }

    public RoomOtaCountModel(String roomId, String roomName, int count, boolean lastRoom) {
        this.header = false;
        this.roomId = roomId;
        this.roomName = roomName;
        this.count = count;
        this.lastRoom = lastRoom;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        // Maps the header flag onto SectionEntity's header and normal types, so the list picks the
        // matching layout.
        return header ? HEADER_TYPE : NORMAL_TYPE;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getCount() {
        return count;
    }

    public boolean isLastRoom() {
        return lastRoom;
    }
}
