/*
 * Orders rooms by ascending floor number, through one shared instance. Subtracting the floors
 * gives, for example, -2 for floor 1 against floor 3, and rooms on the same floor compare as
 * equal.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import java.util.Comparator;

/**
 * 比较房间楼层排序
 */
public final class RoomFloorComparator implements Comparator {
    public static final RoomFloorComparator instance = new RoomFloorComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Britetro_HomeRoomModel room1 = (Britetro_HomeRoomModel) o1;
        Britetro_HomeRoomModel room2 = (Britetro_HomeRoomModel) o2;
        return room1.getFloor() - room2.getFloor();
    }
}
