/*
 * Result callback that appends a returned list to the view model's homeDevices. A null or empty
 * list leaves homeDevices unchanged, and earlier entries are kept, so repeated successes
 * accumulate.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;

import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class ValidateDeviceCallback implements SimpleResultCallback {
    public final Britetro_ValidateDeviceViewModel viewModel;

    public ValidateDeviceCallback(Britetro_ValidateDeviceViewModel britetro_ValidateDeviceViewModel) {
        this.viewModel = britetro_ValidateDeviceViewModel;
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onSuccess(Object obj) {
        List list = (List) obj;
        if (list != null && !list.isEmpty()) {
            this.viewModel.homeDevices.addAll(list);
        }
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onFailure(int i, String str) {
    }
}
