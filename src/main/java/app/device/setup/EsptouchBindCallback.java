/*
 * Continues camera setup after an Esptouch step reports back. On success it stores the Esptouch
 * result in the view model and, if the device was reached, binds the camera using the BSSID from
 * that result, with ConfigStateCallback posting the bind outcome. A failed call or a cancelled
 * result becomes a failure state.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import com.espressif.iot.esptouch.IEsptouchResult;

import app.device.api.ApiCallbacks;
import app.mvvm.result.SimpleResultCallback;

public class EsptouchBindCallback implements SimpleResultCallback<Object> {
    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final IEsptouchResult result;
    public final String cameraSerial;
    public final String verifyCode;

    public EsptouchBindCallback(Britetro_DeviceConnectProgressViewModel viewModel, IEsptouchResult result, String cameraSerial, String verifyCode) {
        this.viewModel = viewModel;
        this.result = result;
        this.cameraSerial = cameraSerial;
        this.verifyCode = verifyCode;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        this.viewModel.stateLiveData.postValue(ConfigurationState.failure(1, errorCode, message));
    }

    @Override
    public void onSuccess(Object data) {
        // Stored before the checks, so the view model keeps the result even when it is neither
        // successful nor cancelled.
        viewModel.esptouchResult = result;
        if (result.isSuc()) {
            // An empty Wi-Fi password is sent here, with the verify code as the sixth argument.
            // BindCameraTickConsumer instead sends the password and a null code.
            viewModel.deviceRegistration.bindYSCamera(result.getBssid(), "", viewModel.deviceManager.currentHouseId, cameraSerial, null, verifyCode, new ApiCallbacks.ListenerCallback<>(new ConfigStateCallback(viewModel)));
        } else if (result.isCancelled()) {
            // Only a cancelled result posts failure index 1, with no code. A result that is
            // neither successful nor cancelled posts nothing.
            viewModel.stateLiveData.postValue(ConfigurationState.failure(1));
        }
    }
}
