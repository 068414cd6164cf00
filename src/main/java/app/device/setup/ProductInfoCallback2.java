/*
 * Passes fetched product info to the device mode view model through productInfoLiveData. postValue
 * allows this to run off the main thread. Failures are ignored, so the LiveData keeps its previous
 * value.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceModeViewModel;

import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;

import app.mvvm.result.SimpleResultCallback;

public class ProductInfoCallback2 implements SimpleResultCallback<ArgDeviceProductInfo> {
    public final Britetro_DeviceModeViewModel viewModel;

    public ProductInfoCallback2(Britetro_DeviceModeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ArgDeviceProductInfo successResult) {
        viewModel.productInfoLiveData.postValue(successResult);
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
