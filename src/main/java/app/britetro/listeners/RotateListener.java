/*
 * Maps press state on the camera's round control to commands sent through the view model for the
 * activity's device with the fixed argument "0": pressing sends startRotate and releasing sends
 * stopRotate.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;
import ai.solvovex.app.britetro.view.RoundMenuView;

public final class RotateListener
        implements RoundMenuView.PressListener {
    public final Britetro_YsCameraActivity activity;

    public RotateListener(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPressChanged(boolean isPressing) {
        activity.viewModel.controlCamera(activity.deviceId, "0",
                isPressing ? "startRotate" : "stopRotate");
    }
}
