package app.home.helper;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * data model is Britetro_SimpleRoomModel
 */
public final class SimpleRoomSortComparator implements Comparator {

    public static final SimpleRoomSortComparator INSTANCE = new SimpleRoomSortComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // When both models' sort values are null or empty, the pair counts as equal; an empty value
        // sorts before a non-empty one. Otherwise the sort strings compare lexically, so "10" comes before "9".
        int defaultValue = RoomListBuilder.DEFAULT_VALUE;
        Britetro_SimpleRoomModel value1 = (Britetro_SimpleRoomModel) o1;
        Britetro_SimpleRoomModel value2 = (Britetro_SimpleRoomModel) o2;
        String sort1 = TextUtils.isEmpty(value1.getSort()) ? "" : value1.getSort();
        String sort2 = TextUtils.isEmpty(value2.getSort()) ? "" : value2.getSort();
        return TextUtils.isEmpty(sort1) && TextUtils.isEmpty(sort2) ?
                defaultValue :
                sort1.compareTo(sort2);
    }
}
