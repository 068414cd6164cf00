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
        // When the first model's sort value is null or empty, the pair counts as equal. Otherwise
        // the sort strings compare lexically, so "10" comes before "9".
        int defaultValue = RoomListBuilder.DEFAULT_VALUE;
        Britetro_SimpleRoomModel value1 = (Britetro_SimpleRoomModel) o1;
        Britetro_SimpleRoomModel value2 = (Britetro_SimpleRoomModel) o2;
        return TextUtils.isEmpty(value1.getSort()) ?
                defaultValue :
                value1.getSort().compareTo(value2.getSort());
    }
}
