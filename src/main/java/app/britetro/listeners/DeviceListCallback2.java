/*
 * Publishes the outcome of a firmware-version list request to versionsResult on the detail view
 * model.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DeviceListCallback2 implements SimpleResultCallback<List<?>> {
    public final Britetro_DeviceDetailViewModel viewModel;

    public DeviceListCallback2(Britetro_DeviceDetailViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onFailure(int code, String desc) {
        // On failure the raw code and description go through Result2.failure rather than being
        // wrapped in an ArgHTTPError.
        viewModel.versionsResult.postValue(Result2.failure(code, desc));
    }

    @Override
    public void onSuccess(List<?> versions) {
        // A null list becomes an empty one, so observers of a success never receive null.
        if (versions == null) {
            versions = new ArrayList<>();
        }
        viewModel.versionsResult.postValue(Result2.success((List) versions));
    }
}
