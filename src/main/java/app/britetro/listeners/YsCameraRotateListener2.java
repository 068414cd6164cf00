/*
 * Maps presses on the round camera menu to rotation. Pressing sends "startRotate" and releasing
 * sends "stopRotate", both with "3" and the activity's device ID, through the view model.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;
import ai.solvovex.app.britetro.view.RoundMenuView;

public final class YsCameraRotateListener2 implements RoundMenuView.PressListener {
    public final Britetro_YsCameraActivity activity;

    public YsCameraRotateListener2(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPressChanged(boolean pressed) {
        activity.viewModel.controlCamera(activity.deviceId, "3", pressed ? "startRotate" : "stopRotate");
    }
}
