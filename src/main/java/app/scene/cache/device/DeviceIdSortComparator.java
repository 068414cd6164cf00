/*
 * Sorts devices by placeholder id. Numeric ids come first in ascending order, then the rest, with
 * null before any text and text compared lexicographically. DeviceListSortCallback uses it.
 */
package app.scene.cache.device;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.Comparator;

public class DeviceIdSortComparator implements Comparator {

    public DeviceIdSortComparator(DeviceListSortCallback callback) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        ArgDevice device = (ArgDevice) o1;
        ArgDevice device1 = (ArgDevice) o2;
        Long id = parseId(device.getPlaceHolderId());
        Long id1 = parseId(device1.getPlaceHolderId());
        if (id != null && id1 != null) {
            return id.compareTo(id1);
        }
        // Exactly one id is numeric, and it goes first. E.g. "b", "10", null, "a", "9" sort to
        // "9", "10", null, "a", "b".
        if (id != null || id1 != null) {
            return id != null ? -1 : 1;
        }
        String s = device.getPlaceHolderId();
        String s1 = device1.getPlaceHolderId();
        if (TextUtils.equals(s, s1)) {
            return 0;
        }
        if (s == null || s1 == null) {
            return s == null ? -1 : 1;
        }
        return s.compareTo(s1);
    }

    /**
     * Gives null for null or non-numeric text, since Long.valueOf throws for both.
     */
    private static Long parseId(String id) {
        try {
            return Long.valueOf(id);
        } catch (Exception e) {
            return null;
        }
    }
}
