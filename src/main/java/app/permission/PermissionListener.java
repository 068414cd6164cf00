package app.permission;

import com.tbruyelle.rxpermissions2.Permission;

/**
 * desc   :  权限请求监听器
 */
public interface PermissionListener {

    /**
     * 授予权限的时候的回调
     */
    void onGranted(Permission result);

    //权限被拒绝时的回调
    void onDeny(Permission result);
}
