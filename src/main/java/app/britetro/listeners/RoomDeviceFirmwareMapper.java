/*
 * Copies firmware versions, keyed by device ID, onto every device of every room and returns the
 * same list, changed in place. For example, the map {"a":"1.2"} gives device a version 1.2 and
 * device b null, overwriting any earlier value. A null room list is returned as null.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class RoomDeviceFirmwareMapper implements Function<Map<String, String>, List<Britetro_HomeRoomModel>> {

    public final List<Britetro_HomeRoomModel> rooms;

    public RoomDeviceFirmwareMapper(Britetro_DeviceSelectorViewModel viewModel, List<Britetro_HomeRoomModel> rooms) {
        this.rooms = rooms;
    }

    @Override
    public List<Britetro_HomeRoomModel> apply(Map<String, String> firmwareMap) throws Exception {
        if (rooms != null) {
            for (Britetro_HomeRoomModel room : rooms) {
                for (Britetro_HomeDeviceModel device : room.getDeviceModels()) {
                    device.setFirmwareVersion(firmwareMap.get(device.getDeviceID()));
                }
            }
        }
        return rooms;
    }
}
