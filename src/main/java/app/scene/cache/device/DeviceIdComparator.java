/*
 * Orders devices by their placeholder id read as a long; DeviceSortCallback uses it.
 */
package app.scene.cache.device;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.Comparator;

public class DeviceIdComparator implements Comparator {
    public DeviceIdComparator(DeviceSortCallback callback) {

    }
    @Override
    public int compare(Object o1, Object o2) {
        ArgDevice device = (ArgDevice) o1;
        ArgDevice device1 = (ArgDevice) o2;
        try {
            // E.g. "10" against "9" gives 1, while "9" against "10" falls through and gives -1. An
            // id that does not parse goes straight to the string check.
            if (Long.valueOf(device.getPlaceHolderId()) > Long.valueOf(device1.getPlaceHolderId())) {
                return 1;
            }
        } catch (Exception e) {
        }
        return TextUtils.equals(device.getPlaceHolderId(), device1.getPlaceHolderId()) ? 0 : -1;
    }
}
