package app.camera.ui;

import ai.solvovex.app.britetro.view.CameraPrepareView;

import android.view.View;

public class PrepareStartListener implements View.OnClickListener {

    public final CameraPrepareView prepareView;

    public PrepareStartListener(CameraPrepareView prepareView) {
        this.prepareView = prepareView;
    }

    @Override
    public void onClick(View v) {
        // Each click calls start on the animation, with no guard against repeated clicks.
        prepareView.animation.start();
    }
}
