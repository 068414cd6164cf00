/*
 * Same press-and-release control as the rotate listener, but with "2" instead of "1". Pressing
 * sends "startRotate" for the camera's deviceId and releasing sends "stopRotate".
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;
import ai.solvovex.app.britetro.view.RoundMenuView;

public final class YsCameraTiltListener implements RoundMenuView.PressListener {

    public final Britetro_YsCameraActivity activity;

    public YsCameraTiltListener(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressChanged(boolean isDown) {
        activity.viewModel.controlCamera(activity.deviceId, "2", isDown ? "startRotate" : "stopRotate");
    }
}
