/*
 * On click, deletes the camera identified by the fragment's sn. stringResult is set to loading
 * first. Then the repository's requester issues deleteYSCamera for that id. The response passes
 * through a ListenerCallback into an ActionResultCallback2, which wraps the repository and a
 * BindResultCallback for the view model.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;

import android.view.View;

import app.camera.listeners.BindResultCallback;
import app.device.api.ActionResultCallback2;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.mvvm.result.Result2;

public final class DeviceDeleteClickListener implements View.OnClickListener {
    public final Britetro_DeviceDetailFragment fragment;

    public DeviceDeleteClickListener(Britetro_DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Britetro_CameraConnViewModel viewModel = fragment.cameraConnViewModel;
        String sn = fragment.sn;
        // Loading is posted before the request starts, so observers of stringResult see that state
        // before any response arrives.
        viewModel.stringResult.postValue(Result2.loading());
        DeviceRepository2 repository = viewModel.repository;
        BindResultCallback resultCallback = new BindResultCallback(viewModel);
        DeviceRepository remote = repository.requester;
        ActionResultCallback2 actionCallback = new ActionResultCallback2(repository, resultCallback);
        remote.createDeviceWithId(sn).deleteYSCamera(new ApiCallbacks.ListenerCallback<>(actionCallback));
    }
}
