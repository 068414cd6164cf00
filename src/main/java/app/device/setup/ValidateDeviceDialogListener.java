package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.app.Application;
import android.text.TextUtils;

import app.device.mesh.setup.DeviceCopier;
import app.device.mesh.setup.DeviceCopyController;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;

public final class ValidateDeviceDialogListener implements CommonDialog.ResultCallback {
    public final Britetro_ValidateDeviceActivity activity;

    public ValidateDeviceDialogListener(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        String result = (String) object;
        // Any result other than "ok", including null, starts a copy; "ok" does nothing.
        if (!TextUtils.equals(result, "ok")) {
            // The cast requires the activity's viewModel to be an Britetro_ValidateDeviceViewModel.
            Britetro_ValidateDeviceViewModel viewModel = (Britetro_ValidateDeviceViewModel) activity.viewModel;
            DeviceCopyController controller = viewModel.copyController;
            // An existing controller is reset and reused. Only bleDevice is refreshed; its other
            // fields keep their earlier values.
            if (controller != null) {
                controller.reset();
                viewModel.copyController.bleDevice = viewModel.bleDevice;
            } else if (viewModel.taskType == 1) {
                Application application = viewModel.getApplication();
                String deviceId = viewModel.deviceId;
                DeviceRelativeFunctionInfo functionInfo = viewModel.functionInfo;
                BleDeviceModel bleDevice = viewModel.bleDevice;
                DeviceCopyController.Callback callback = viewModel.copyCallback;
                DeviceCopyController.StateListener stateListener = viewModel.stateListener;
                DeviceCopyController newController = new DeviceCopyController();
                newController.application = application;
                newController.deviceId = deviceId;
                newController.functionInfo = functionInfo;
                newController.bleDevice = bleDevice;
                newController.callback = callback;
                newController.stateListener = stateListener;
                viewModel.copyController = newController;
            } else {
                Application application = viewModel.getApplication();
                String deviceId = viewModel.deviceId;
                DeviceRelativeFunctionInfo functionInfo = viewModel.functionInfo;
                int meshAddress = viewModel.meshAddress;
                BleDeviceModel bleDevice = viewModel.bleDevice;
                DeviceCopyController.Callback callback = viewModel.copyCallback;
                DeviceCopyController.StateListener stateListener = viewModel.stateListener;
                DeviceCopier copier = new DeviceCopier();
                copier.application = application;
                copier.deviceId = deviceId;
                copier.meshAddress = meshAddress;
                copier.functionInfo = functionInfo;
                copier.bleDevice = bleDevice;
                copier.callback = callback;
                copier.stateListener = stateListener;
                viewModel.copyController = copier;
            }
            // Starts whichever controller was reused or built. Because it stays on the view model,
            // the next retry resets it instead of building another.
            viewModel.copyController.start();
        }
    }
}
