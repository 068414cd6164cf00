/*
 * Toggles the scanner's flashlight on click, using activity.scanEnabled as the stored flashlight
 * state and updating the tip text and selected state to match.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.star.oem.R;

import android.view.View;

public final class FlashlightToggleClick implements View.OnClickListener {

    public final Britetro_ScanQrActivity activity;

    public FlashlightToggleClick(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The new state is the inverse of the stored one: false opens the flashlight and shows the
        // tap-to-close tip, true closes it.
        boolean flashlightOn = !activity.scanEnabled;
        if (flashlightOn) {
            activity.binding.zxingView.openFlashlight();
            activity.binding.flashlightTip.setText(R.string.tap_to_close);
        } else {
            // Off is applied only while the camera preview can use its flash.
            activity.binding.zxingView.closeFlashlight();
            activity.binding.flashlightTip.setText(R.string.light_touch);
        }
        activity.binding.switchFlashlight.setSelected(true);
        activity.scanEnabled = flashlightOn;
        view.setSelected(flashlightOn);
    }
}
