/*
 * A click listener that dismisses the scene result popup it was built with.
 */
package ai.solvovex.app.britetro.popup;

import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;

import android.view.View;

/**
 * Confirm button of the scene result popup: closes it.
 */
public final class SceneResultConfirmListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so each listener closes only its own popup.
     */
    public final SceneResultPopupWindow popup;

    public SceneResultConfirmListener(SceneResultPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
