/*
 * Sends a camera control command for as long as the round menu is held: pressing sends
 * "startRotate" and releasing sends "stopRotate". Both commands carry "1", where the tilt listener
 * uses "2".
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;
import ai.solvovex.app.britetro.view.RoundMenuView;

public final class YsCameraRotateListener implements RoundMenuView.PressListener {

    public final Britetro_YsCameraActivity activity;

    public YsCameraRotateListener(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressChanged(boolean isDown) {
        activity.viewModel.controlCamera(activity.deviceId, "1", isDown ? "startRotate" : "stopRotate");
    }
}
