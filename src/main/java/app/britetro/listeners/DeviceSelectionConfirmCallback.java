/*
 * Confirms the device selection. Each device selected in the selector activity is copied into a
 * BleDeviceModel, and the list is serialized to JSON under the "data" extra. The activity then
 * finishes with result code -1, which is Activity.RESULT_OK. The dialog's result value is ignored.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import lib.json.core.util.JsonUtils;

public final class DeviceSelectionConfirmCallback implements CommonDialog.ResultCallback {
    public final Britetro_DeviceSelectorActivity activity;

    public DeviceSelectionConfirmCallback(Britetro_DeviceSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object o) {
        List<Britetro_HomeDeviceModel> deviceList = activity.getSelectedDevices();
        ArrayList bleDevices = new ArrayList<>();
        for (Britetro_HomeDeviceModel device : deviceList) {
            // The holder ID and product key go through the constructor. The home model's device ID
            // becomes the mesh UUID, and its icon URL becomes the image URL.
            BleDeviceModel bleDeviceModel = new BleDeviceModel(device.getDeviceHolderID(), device.getProductKey());
            bleDeviceModel.setMeshUUID(device.getDeviceID());
            bleDeviceModel.setDeviceName(device.getDeviceName());
            bleDeviceModel.setMac(device.getMac());
            bleDeviceModel.setImageUrl(device.getIconUrl());
            bleDeviceModel.setModelTypeId(device.getModelTypeId());
            bleDeviceModel.setModelId(device.getModelId());
            bleDeviceModel.setDeviceRealType(device.getDeviceRealType());
            bleDeviceModel.setConfigType(-1);
            bleDeviceModel.setMeshPrimaryAddress(device.getMeshPrimaryAddress());
            bleDevices.add(bleDeviceModel);
        }
        // An empty selection still returns a result, carrying the serialized empty list.
        Intent intent = new Intent();
        intent.putExtra("data", JsonUtils.toJson(bleDevices));
        activity.setResult(-1, intent);
        activity.finish();
    }
}
