package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;

import android.text.TextUtils;

import java.util.Comparator;

public final class RoomSortComparator implements Comparator {

    @Override
    public final int compare(Object var1, Object var2) {
        Britetro_SimpleRoomModel room1 = (Britetro_SimpleRoomModel) var1;
        Britetro_SimpleRoomModel room2 = (Britetro_SimpleRoomModel) var2;
        // When room1's sort key is empty or null, the rooms compare equal. Otherwise the keys
        // compare as strings, so "10" sorts before "9".
        return TextUtils.isEmpty(room1.getSort()) ? 0 : room1.getSort().compareTo(room2.getSort());
    }

    public static final RoomSortComparator INSTANCE = new RoomSortComparator();
}
