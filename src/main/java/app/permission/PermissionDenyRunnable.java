/*
 * Action run once a permission request finishes, reading DenyInfo lists of the kind
 * PermissionResultConsumer fills to decide how to tell the user about refusals.
 */
package app.permission;

import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.wheelview.PermissionDenyDialog;
import ai.star.oem.R;

import androidx.fragment.app.FragmentActivity;

/**
 * description 请求权限有权限被拒绝单可以弹解释弹框
 */
public final class PermissionDenyRunnable implements io.reactivex.functions.Action {
    public final PermissionDenyDialog.DenyInfo denyInfo;
    public final FragmentActivity activity;

    public PermissionDenyRunnable(PermissionDenyDialog.DenyInfo denyInfo, FragmentActivity activity) {
        this.denyInfo = denyInfo;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Permanent refusals take priority: the explanation dialog is shown and ordinary denials
        // get no toast; with only ordinary denials a short toast appears, and with neither nothing
        // is shown.
        if (!denyInfo.neverAskPermissions.isEmpty()) {
            PermissionDenyDialog dialog = new PermissionDenyDialog(denyInfo, null);
            dialog.show(activity.getSupportFragmentManager(), "permissionDeny_dialog");
        } else if (!denyInfo.deniedPermissions.isEmpty()) {
            ToastUtil.showShortToast(R.string.permission_tips2);
        }
    }
}
