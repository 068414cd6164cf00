/*
 * Sets up the location permission-denied dialog once its view exists. It applies a bold title
 * style, to-settings and cancel buttons and the sendResultOnClose flag. Its message is built from
 * permission_tips with the location string filled in.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.content.Context;

/**
 * 权限拒绝提示弹窗的初始化器。
 */
public final class WifiPermissionDialogListener implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final Context context;

    public WifiPermissionDialogListener(CommonDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.action_to_settings);
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.sendResultOnClose = true;
        // The location label is resolved first and substituted into the permission_tips format
        // string.
        dialog.setContentText(context.getString(R.string.permission_tips, context.getString(R.string.location)));
        // Because the dialog is not cancelable, the back key or a tap outside cannot dismiss it.
        dialog.setCancelable(false);
    }
}
