/*
 * Reacts to the validate-device dialog: any result other than "ok" starts a copy task again on the
 * view model. An existing syncTask is reset and reused. Otherwise task type 1 builds a
 * DeviceController, and any other task type builds a DeviceCopier that also gets the mesh address.
 * Either way the task is stored in viewModel.syncTask before startCopy, so a later retry finds and
 * resets that same task.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.app.Application;
import android.text.TextUtils;

import app.device.mesh.setup.DeviceCopier;
import app.smart.home.core.device.setup.DeviceController;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;

public final class ValidateDeviceDialogListener implements CommonDialog.ResultCallback {
    public final Britetro_ValidateDeviceActivity activity;

    public ValidateDeviceDialogListener(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        String result = (String) object;
        // A null result also differs from "ok" and so starts a task as well.
        if (!TextUtils.equals(result, "ok")) {
            Britetro_ValidateDeviceViewModel viewModel = activity.viewModel;
            DeviceController controller = viewModel.syncTask;
            // Reuse path: the BLE device is assigned after reset, so the reused task copies the
            // view model's current device.
            if (controller != null) {
                controller.reset();
                viewModel.syncTask.bleDevice = viewModel.bleDevice;
            } else if (viewModel.taskType == 1) {
                Application application = viewModel.getApplication();
                String deviceId = viewModel.holderId;
                DeviceRelativeFunctionInfo functionInfo = viewModel.functionInfo;
                BleDeviceModel bleDevice = viewModel.bleDevice;
                DeviceController.SubscribeConsumer callback = viewModel.subscriptionListener;
                DeviceController.CopyListener stateListener = viewModel.taskListener;
                DeviceController newController = new DeviceController();
                newController.context = application;
                newController.placeHolderId = deviceId;
                newController.relativeFunctionInfo = functionInfo;
                newController.bleDevice = bleDevice;
                newController.disposableCallback = callback;
                newController.listener = stateListener;
                viewModel.syncTask = newController;
            } else {
                Application application = viewModel.getApplication();
                String deviceId = viewModel.holderId;
                DeviceRelativeFunctionInfo functionInfo = viewModel.functionInfo;
                int meshAddress = viewModel.meshAddress;
                BleDeviceModel bleDevice = viewModel.bleDevice;
                DeviceController.SubscribeConsumer callback = viewModel.subscriptionListener;
                DeviceController.CopyListener stateListener = viewModel.taskListener;
                // DeviceCopier can be stored in syncTask, so it is a DeviceController; the only
                // difference here is that it also gets targetAddress from viewModel.meshAddress.
                DeviceCopier copier = new DeviceCopier();
                copier.context = application;
                copier.placeHolderId = deviceId;
                copier.targetAddress = meshAddress;
                copier.relativeFunctionInfo = functionInfo;
                copier.bleDevice = bleDevice;
                copier.disposableCallback = callback;
                copier.listener = stateListener;
                viewModel.syncTask = copier;
            }
            // All three branches leave syncTask non-null, so this call is reached with a task in
            // place.
            viewModel.syncTask.startCopy();
        }
    }
}
