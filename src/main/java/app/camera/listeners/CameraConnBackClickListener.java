/*
 * Handles back presses in the camera connection flow by moving the activity's connState one step
 * back and showing that step's screen.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnActivity;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraNameFragment;
import ai.star.oem.R;

import android.os.Bundle;
import android.view.View;

public final class CameraConnBackClickListener implements View.OnClickListener {
    public final Britetro_CameraConnActivity activity;

    public CameraConnBackClickListener(Britetro_CameraConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Britetro_CameraConnActivity.CameraConnState connState = activity.connState;
        int n = connState.step;
        // Step 0 is the first screen, so back leaves the activity instead of changing the step.
        if (n == 0) {
            activity.finish();
        } else if (n == 1) {
            connState.step = 0;
            activity.showDeviceDetail(true);
        } else if (n == 2) {
            connState.step = 1;
            activity.showWifiFragment();
        } else if (n == 3) {
            connState.step = 2;
            activity.showApTipsFragment();
        } else if (n == 4) {
            // Going from step 4 to 3 puts the camera name fragment into fcl_content with an empty
            // bundle.
            connState.step = 3;
            final Bundle bundle = new Bundle();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fcl_content, Britetro_CameraNameFragment.class, bundle).commit();
        } else {
            // Steps outside 0 to 5 are ignored; step 5 only lowers the step to 4 and leaves the
            // current screen as it is.
            if (n != 5) {
                return;
            }
            connState.step = 4;
        }
    }
}
