/*
 * Fills in a CommonDialog's title, close text and confirm text from three string resource ids once
 * its view exists, then sets the dialog's sendResultOnClose flag.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

/**
 * 通用弹窗的标题/按钮文字设置。
 */
public final class DialogTextSetter implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final int titleResId;
    public final int closeTextResId;
    public final int confirmTextResId;

    public DialogTextSetter(CommonDialog dialog, int titleResId, int closeTextResId, int confirmTextResId) {
        this.dialog = dialog;
        this.titleResId = titleResId;
        this.closeTextResId = closeTextResId;
        this.confirmTextResId = confirmTextResId;
    }

    @Override
    public final void onViewCreated() {
        // findViewOrNull can return null, so each text is set only if the layout has that view. A
        // layout without a title still gets its button texts.
        View title = dialog.findViewOrNull(R.id.tv_title);
        if (title != null) {
            ((TextView) title).setText(titleResId);
        }
        View close = dialog.findViewOrNull(R.id.tv_common_close);
        if (close != null) {
            ((TextView) close).setText(closeTextResId);
        }
        View confirm = dialog.findViewOrNull(R.id.tv_common_define);
        if (confirm != null) {
            ((TextView) confirm).setText(confirmTextResId);
        }
        // The flag is set even when none of the three views were found.
        dialog.sendResultOnClose = true;
    }
}
