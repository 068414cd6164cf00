/*
 * Merges authorized login devices into a house detail. Each device not already known to
 * homeSessionManager becomes a home device model and joins its room, or the room with id "99" when
 * it has no room id or its room is not in the detail. The detail's room models are changed in
 * place and the same detail object is returned.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.text.TextUtils;

import app.device.api.HouseManager;

import com.dorrovo.argracesdk.device.entity.ArgAuthorizedLoginDevice;

import java.util.ArrayList;
import java.util.List;

public final class HouseDetailMerger implements io.reactivex.functions.BiFunction {
    public final Britetro_HomeViewModel viewModel;

    public HouseDetailMerger(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ExArgHouseDetail detail = (ExArgHouseDetail) obj;
        List<ArgAuthorizedLoginDevice> authorizedLoginDevices = (List<ArgAuthorizedLoginDevice>) obj2;
        List<Britetro_HomeRoomModel> rooms = detail.getHomeRoomModels();
        List<Britetro_HomeDeviceModel> deviceModels = new ArrayList<>();
        // The device list must be non-null; an empty list returns the detail unchanged.
        for (ArgAuthorizedLoginDevice authorizedLoginDevice : authorizedLoginDevices) {
            HouseManager houseManager = viewModel.homeSessionManager;
            String deviceId = authorizedLoginDevice.getDeviceName();
            // knownDevices is the list HouseDataSubscriber stores from the room cache; when it is
            // null, every authorized device is treated as new.
            List<Britetro_HomeDeviceModel> knownDevices = houseManager.deviceModels;
            // skip devices that are already listed in the house
            boolean exists = false;
            if (knownDevices != null) {
                for (Britetro_HomeDeviceModel knownDevice : knownDevices) {
                    // The match compares the authorized device's name with each known device id,
                    // while the new model below takes its id from getId.
                    if (TextUtils.equals(deviceId, knownDevice.getDeviceID())) {
                        exists = true;
                        break;
                    }
                }
            }
            if (!exists) {
                Britetro_HomeDeviceModel deviceModel = Britetro_HomeDeviceModel.getAuthorizedLoginDeviceModel();
                deviceModel.setDeviceID(authorizedLoginDevice.getId());
                deviceModel.setDeviceName(authorizedLoginDevice.getName());
                deviceModel.setRoomID(authorizedLoginDevice.getRoomId());
                deviceModel.setDeviceRealType(authorizedLoginDevice.getDeviceType());
                deviceModel.setOnline(true);
                if (!TextUtils.isEmpty(deviceModel.getRoomID())) {
                    Britetro_HomeRoomModel roomModel = viewModel.findRoomInList(rooms, deviceModel.getRoomID());
                    if (roomModel != null) {
                        deviceModel.setRoomName(roomModel.getRoomName());
                        roomModel.addAuthorizedLoginDeviceModels(deviceModel);
                        // continue skips the fallback, so the device is added to one room only.
                        continue;
                    }
                }
                // If the "99" room is also absent, the device is dropped without being added
                // anywhere.
                Britetro_HomeRoomModel roomModel = viewModel.findRoomInList(rooms, "99");
                if (roomModel != null) {
                    deviceModel.setRoomName(roomModel.getRoomName());
                    roomModel.addAuthorizedLoginDeviceModels(deviceModel);
                }
            }
        }
        return detail;
    }
}
