/*
 * Implementers must supply only onGranted; refusals are ignored unless onDeny is overridden.
 */
package app.permission;

import com.tbruyelle.rxpermissions2.Permission;

/**
 * desc   : 权限请求监听器
 */
public abstract class PermissionListenerAdapter implements PermissionListener {

    @Override
    public void onDeny(Permission result) {
    }

}
