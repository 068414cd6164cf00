package app.home.helper;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgGatewayLinkedRoom;

import java.util.Comparator;

/**
 * 对于关联房间
 * 使用的排序规则
 */
public final class LinkedRoomSortComparator implements Comparator {

    public static final LinkedRoomSortComparator INSTANCE = new LinkedRoomSortComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // When the first room's sort value is null or empty, the pair counts as equal, whatever
        // the second room holds.
        int defaultValue = RoomListBuilder.DEFAULT_VALUE;
        ArgGatewayLinkedRoom value1 = (ArgGatewayLinkedRoom) o1;
        ArgGatewayLinkedRoom value2 = (ArgGatewayLinkedRoom) o2;
        // Non-empty sort values compare as strings, so "10" sorts before "9".
        return TextUtils.isEmpty(value1.getSort()) ?
                defaultValue :
                value1.getSort().compareTo(value2.getSort());
    }
}
