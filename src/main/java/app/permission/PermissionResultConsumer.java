/*
 * Handles each Permission result: it forwards the result to the optional listener and, for
 * refusals, records the permission name in denyInfo so a later step can explain the denial.
 */
package app.permission;

import com.tbruyelle.rxpermissions2.Permission;

import ai.solvovex.app.britetro.widget.wheelview.PermissionDenyDialog;

/**
 * description 处理权限返回的事件统计
 */
public final class PermissionResultConsumer implements io.reactivex.functions.Consumer {
    public final PermissionListener listener;
    public final PermissionDenyDialog.DenyInfo denyInfo;

    public PermissionResultConsumer(PermissionListener listener, PermissionDenyDialog.DenyInfo denyInfo) {
        this.listener = listener;
        this.denyInfo = denyInfo;
    }

    @Override
    public final void accept(Object obj) {
        Permission result = (Permission) obj;
        if (result.granted) {
            // The listener may be null; denyInfo is still updated for refusals.
            if (listener != null) {
                listener.onGranted(result);
            }
        } else {
            if (listener != null) {
                listener.onDeny(result);
            }
            // A refusal with no rationale to show usually means the user chose never to be asked
            // again, so it is listed as never-ask; otherwise it counts as an ordinary denial.
            if (!result.shouldShowRequestPermissionRationale) {
                denyInfo.neverAskPermissions.add(result.name);
            } else {
                denyInfo.deniedPermissions.add(result.name);
            }
        }
    }
}
