package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * Gives every device of the rooms the four-character firmware version found for it (device id to
 * version, from DeviceVersionCallback2) and hands the same rooms on; a device with no version
 * keeps its own.
 */
public final class DeviceSelectorResultMapper implements Function<Map<String, String>, List<Britetro_HomeRoomModel>> {
    public final Britetro_DeviceSelectorViewModel viewModel;
    public final List<Britetro_HomeRoomModel> rooms;

    public DeviceSelectorResultMapper(Britetro_DeviceSelectorViewModel viewModel, List<Britetro_HomeRoomModel> rooms) {
        this.viewModel = viewModel;
        this.rooms = rooms;
    }

    @Override
    public List<Britetro_HomeRoomModel> apply(Map<String, String> versions) {
        for (Britetro_HomeRoomModel room : rooms) {
            if (room.getDeviceModels() == null) {
                continue;
            }
            for (Britetro_HomeDeviceModel device : room.getDeviceModels()) {
                String version = versions.get(device.getDeviceID());
                if (version != null) {
                    device.setFirmwareVersion(version);
                }
            }
        }
        return rooms;
    }
}
