/*
 * Handles the next button on the AP tips screen by posting a new CameraConnState with value 3 to
 * the shared cameraConnViewModel. Observers of connStateData then move the flow on.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnActivity;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_ApTipsFragment;

import android.view.View;

public final class ApTipsNextClickListener implements View.OnClickListener {
    public final Britetro_ApTipsFragment fragment;

    public ApTipsNextClickListener(Britetro_ApTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // postValue can be called from any thread, and LiveData delivers the state to observers on
        // the main thread.
        Britetro_CameraConnActivity.CameraConnState state = new Britetro_CameraConnActivity.CameraConnState(3);
        fragment.cameraConnViewModel.connStateData.postValue(state);
    }
}
