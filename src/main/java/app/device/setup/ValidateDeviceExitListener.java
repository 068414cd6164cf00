/*
 * Exit button on the validate-device screen: task type 1 only closes this screen, and any other
 * type brings the main screen forward.
 */
package app.device.setup;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.main.MainActivity;

import android.content.Intent;
import android.view.View;

public final class ValidateDeviceExitListener implements View.OnClickListener {
    public final Britetro_ValidateDeviceActivity activity;

    public ValidateDeviceExitListener(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.taskType == 1) {
            activity.finish();
        } else {
            Intent intent = new Intent(MainApplication.instance,
                    MainActivity.class);
            // CLEAR_TOP removes activities stacked above an existing MainActivity, which includes
            // this screen when it is in the same task, so this branch does not call finish.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }
}
