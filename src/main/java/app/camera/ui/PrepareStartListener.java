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
        // Each click starts playback, with no guard against repeated clicks.
        prepareView.controlWrapper.start();
    }
}
