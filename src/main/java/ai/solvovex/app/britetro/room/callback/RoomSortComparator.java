package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;

import android.text.TextUtils;

import java.util.Comparator;

public final class RoomSortComparator implements Comparator {

    @Override
    public final int compare(Object var1, Object var2) {
        Britetro_SimpleRoomModel room1 = (Britetro_SimpleRoomModel) var1;
        Britetro_SimpleRoomModel room2 = (Britetro_SimpleRoomModel) var2;
        // An empty or null sort key counts as an empty string, so such rooms sort first. The keys
        // compare as strings, so "10" sorts before "9".
        String sort1 = TextUtils.isEmpty(room1.getSort()) ? "" : room1.getSort();
        String sort2 = TextUtils.isEmpty(room2.getSort()) ? "" : room2.getSort();
        return sort1.compareTo(sort2);
    }

    public static final RoomSortComparator INSTANCE = new RoomSortComparator();
}
