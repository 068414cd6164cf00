/*
 * Copies property maps onto home devices: apply takes an Object[] of results and, for each device
 * in the list, applies every Britetro_PropertiesModel whose device id matches; the same list is
 * changed in place and returned.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_PropertiesModel;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public final class DevicePropertyMerger implements io.reactivex.functions.Function {
    public final List devices;

    public DevicePropertyMerger(List devices) {
        this.devices = devices;
    }

    @Override
    public final Object apply(Object data) {
        Object[] items = (Object[]) data;
        for (Britetro_HomeDeviceModel deviceModel : (List<Britetro_HomeDeviceModel>) devices) {
            for (Object item : items) {
                if (item instanceof Britetro_PropertiesModel) {
                    Britetro_PropertiesModel propertiesModel = (Britetro_PropertiesModel) item;
                    // TextUtils.equals treats two null ids as equal, so an item with a null id
                    // also matches a device with a null id.
                    if (TextUtils.equals(propertiesModel.getDeviceId(), deviceModel.getDeviceID())) {
                        deviceModel.setSwitchProperty2DeviceModel((Map) propertiesModel.getProperties());
                    }
                }
            }
        }
        return devices;
    }
}
