/*
 * Shared singleton click handler that only writes a fixed error-level log line under the camera
 * activity's tag. It changes no state.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;

import android.util.Log;
import android.view.View;

public final class YsCameraLogClickListener implements View.OnClickListener {

    public static final YsCameraLogClickListener INSTANCE = new YsCameraLogClickListener();

    @Override
    public void onClick(View v) {
        Log.e(Britetro_YsCameraActivity.TAG, "点击了0");
    }
}
