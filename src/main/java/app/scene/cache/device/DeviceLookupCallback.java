/*
 * Finds the device with a given placeholder id in a house detail and posts it, with its room's
 * name, to the property view model. Rooms and their devices are walked in order and the first
 * match wins; no match, or missing house data, posts nothing.
 */
package app.scene.cache.device;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.scene.device.Britetro_SceneDevicePropertyViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

/**
 * 查找设备回调
 *
 */
public class DeviceLookupCallback implements SimpleResultCallback {

    public final Britetro_SceneDevicePropertyViewModel viewModel;
    public final String placeHolderId;

    public DeviceLookupCallback(Britetro_SceneDevicePropertyViewModel viewModel, String placeHolderId) {
        this.viewModel = viewModel;
        this.placeHolderId = placeHolderId;
    }

    @Override
    public void onSuccess(Object data) {
        ExArgHouseDetail detail = (ExArgHouseDetail) data;
        // Missing detail, house detail or room list ends the lookup with no update.
        if (detail == null || detail.getHouseDetail() == null || detail.getHouseDetail().getRoomList() == null) {
            return;
        }

        //遍历房间
        for (ArgRoomInfo argRoomInfo : detail.getHouseDetail().getRoomList()) {
            if (argRoomInfo == null || argRoomInfo.getDevices() == null) {
                continue;
            }

            //遍历房间设备
            for (ArgDevice device : argRoomInfo.getDevices()) {
                if (device.getPlaceHolderId().equals(placeHolderId)) {
                    //更新设备
                    viewModel.title.postValue(argRoomInfo.getName());
                    viewModel.device.postValue(device);
                    // Returning here leaves both loops, so a later device with the same id is
                    // ignored.
                    return;
                }
            }
        }
    }

    /**
     * Failures are ignored; title and device keep their previous values.
     */
    @Override
    public void onFailure(int code, String message) {

    }
}
