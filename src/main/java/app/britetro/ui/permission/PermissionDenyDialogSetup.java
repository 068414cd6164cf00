/*
 * Fills a PermissionDenyDialog once its views exist. It sets the title style and button texts,
 * then builds a title listing the display names of every permission in info.neverAskPermissions.
 */
package app.britetro.ui.permission;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.wheelview.PermissionDenyDialog;
import ai.star.oem.R;

import android.content.Context;

import java.util.HashSet;
import java.util.List;

public final class PermissionDenyDialogSetup implements CommonDialog.ViewCreatedListener {
    public final PermissionDenyDialog dialog;
    public final PermissionDenyDialog.DenyInfo info;

    public PermissionDenyDialogSetup(PermissionDenyDialog dialog, PermissionDenyDialog.DenyInfo permissionDenyInfo) {
        this.dialog = dialog;
        this.info = permissionDenyInfo;
    }

    @Override
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.action_to_settings);
        dialog.setCloseText(R.string.common_action_cancel);
        Context context = info.context;
        List<String> permissionNames = info.neverAskPermissions;
        // A set, so names that map to the same string resource are listed once; its iteration
        // order, not the list order, sets the order shown.
        HashSet<Integer> displayIds = new HashSet<>();
        for (String name : permissionNames) {
            displayIds.add(PermissionDenyDialog.permissionNames.get(name));
        }
        StringBuilder permissionStringBuilder = new StringBuilder();
        for (int displayId : displayIds) {
            permissionStringBuilder.append(context.getString(displayId)).append("、");
        }
        // The substring drops the final separator, e.g. ids A and B give "A、B、" and then "A、B". At
        // least one name is needed, since an empty builder gives an end index of -1.
        dialog.setTitleString(context.getString(R.string.permission_tips, permissionStringBuilder.substring(0, permissionStringBuilder.length() - 1)));
    }
}
