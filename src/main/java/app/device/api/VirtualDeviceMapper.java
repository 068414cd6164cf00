/*
 * Converts virtual devices into home device models one for one, in order, copying the icon,
 * product key, id, name, room name, online state and properties of each.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Arg_VirtualDevice;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Maps a virtual device list to a home device model list. */
public final class VirtualDeviceMapper implements Function {
    /**
     * Stateless, so a single instance is shared.
     */
    public static final VirtualDeviceMapper instance = new VirtualDeviceMapper();

    @Override
    public final Object apply(Object obj) {
        List<Arg_VirtualDevice> virtualDevices = (List<Arg_VirtualDevice>) obj;
        ArrayList<Britetro_HomeDeviceModel> models = new ArrayList<>();
        for (Arg_VirtualDevice vd : virtualDevices) {
            Britetro_HomeDeviceModel model = new Britetro_HomeDeviceModel();
            model.setIconUrl(vd.getPicUrl());
            model.setProductKey(vd.getProductKey());
            model.setDeviceID(vd.getDeviceId());
            model.setDeviceName(vd.getName());
            model.setRoomName(vd.getRoomName());
            // Only the exact string "1" counts as online; "0", null or any other value yields
            // offline.
            model.setOnline("1".equals(vd.getOnlineState()));
            // Properties are handed over through a raw Map cast.
            model.setSwitchProperty2DeviceModel((Map) vd.getProperties());
            models.add(model);
        }
        return models;
    }
}
