package app.permission;

import a.y.a.Permission;

/**
 * desc   : 权限请求监听器
 */
public abstract class PermissionListenerAdapter implements PermissionListener {

    @Override
    public void onDeny(Permission result) {
    }

}
