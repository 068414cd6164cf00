/*
 * Handles the bind button on the device detail screen. With isBack set, it posts CameraConnState 1
 * with sn and code. Otherwise it shows the loading dialog, marks deviceResult as loading and
 * starts a Timer that runs BindPollingTask every two seconds. DeviceAddCallback cancels that timer
 * on success or failure.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnActivity;
import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;
import ai.solvovex.app.akeetabone.base.BoneActivity;

import android.view.View;

import app.camera.listeners.BindPollingTask;
import app.mvvm.result.Result2;

import java.util.Timer;

public final class DeviceBindClickListener implements View.OnClickListener {
    public final Britetro_DeviceDetailFragment fragment;

    public DeviceBindClickListener(Britetro_DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.isBack) {
            Britetro_CameraConnActivity.CameraConnState state = new Britetro_CameraConnActivity.CameraConnState(1);
            state.setSn(fragment.sn);
            state.setCode(fragment.code);
            fragment.cameraConnViewModel.connStateData.postValue(state);
        } else {
            // The loading dialog is shown only when the host activity is a BoneActivity; any other
            // host skips it and polling still starts.
            if (fragment.getActivity() != null && fragment.getActivity() instanceof BoneActivity) {
                ((BoneActivity) fragment.getActivity()).showLoadingDialog(false);
            }
            Britetro_CameraConnViewModel viewModel = fragment.cameraConnViewModel;
            String sn = fragment.sn;
            String code = fragment.code;
            String deviceModel = fragment.productKey;
            viewModel.deviceResult.postValue(Result2.loading());
            // Any earlier timer is cancelled first so two polling loops never run at once. A
            // cancelled java.util.Timer rejects new tasks, which is why a new instance is created.
            if (viewModel.timer != null) {
                viewModel.timer.cancel();
            }
            viewModel.timer = new Timer();
            // The shared counter restarts from 0 for each new polling run, before the task is
            // scheduled.
            viewModel.counter = 0;
            BindPollingTask task = new BindPollingTask(viewModel, sn, code, deviceModel);
            // 每 2 秒轮询一次绑定结果
            viewModel.timer.schedule(task, 2000L, 2000L);
        }
    }
}
