/*
 * Click handler that closes the serial number input activity without passing the typed values
 * anywhere.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_InputSnCodeActivity;

import android.view.View;

public final class InputSnCancelClickListener implements View.OnClickListener {
    public final Britetro_InputSnCodeActivity activity;

    public InputSnCancelClickListener(Britetro_InputSnCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
