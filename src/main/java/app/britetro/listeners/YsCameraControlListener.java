/*
 * Holds the camera activity for the control buttons of YsCameraControlView. Its body declares only
 * the activity field and the constructor.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;
import ai.solvovex.app.britetro.view.YsCameraControlView;

public class YsCameraControlListener implements YsCameraControlView.ControlBtnListener {
    public final Britetro_YsCameraActivity activity;

    public YsCameraControlListener(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }
}
