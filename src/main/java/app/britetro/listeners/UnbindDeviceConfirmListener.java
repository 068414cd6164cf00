/*
 * Runs when the device-detail unbind confirmation returns a result, and picks one of three removal
 * routes. Low-power devices open an input dialog keyed by model type id. Devices not logged in by
 * authorization are deleted through the ViewModel. Authorized-login devices post a loading state
 * and call unbindPad, with DeviceRemoveCallback handling the reply.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class UnbindDeviceConfirmListener implements CommonDialog.ResultCallback<Object> {
        public final Britetro_DeviceDetailActivity activity;
        public final ArgDevice device;

        public UnbindDeviceConfirmListener(Britetro_DeviceDetailActivity activity, ArgDevice device) {
            this.activity = activity;
            this.device = device;
        }

        @Override
        public void onResult(Object result) {
            // A null device skips the low-power route and goes on to the checks on the activity
            // flag.
            if (device != null && device.isLowPowerDevice()) {
                this.activity.showInputDialog(this.device.getModelTypeId());
            } else if (!this.activity.authorizedLoginDevice) {
                this.activity.viewModel.deleteDevice2();
            } else {
                Britetro_DeviceDetailViewModel viewModel = this.activity.viewModel;
                String deviceId = this.activity.deviceId;
                // Loading is posted before the request starts so observers can show progress.
                // postValue delivers the value on the main thread.
                viewModel.operationResult.postValue(Result2.loading());
                viewModel.loginRepository.unbindPad(deviceId, new DeviceRemoveCallback(viewModel, deviceId));
            }
        }
    }
