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
        // A null or empty sort value counts as an empty string, so such rooms sort first and
        // compare as equal to each other.
        ArgGatewayLinkedRoom value1 = (ArgGatewayLinkedRoom) o1;
        ArgGatewayLinkedRoom value2 = (ArgGatewayLinkedRoom) o2;
        // Non-empty sort values compare as strings, so "10" sorts before "9".
        String sort1 = TextUtils.isEmpty(value1.getSort()) ? "" : value1.getSort();
        String sort2 = TextUtils.isEmpty(value2.getSort()) ? "" : value2.getSort();
        return sort1.compareTo(sort2);
    }
}
