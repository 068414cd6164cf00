/*
 * Maps an incoming FragmentActivity to an RxPermissions request for the stored permissions,
 * yielding one Permission result per requested name.
 */
package app.permission;

import com.tbruyelle.rxpermissions2.RxPermissions;

import androidx.fragment.app.FragmentActivity;

public class PermissionRequestFunction implements io.reactivex.functions.Function {
    public final String[] permissions;


    public PermissionRequestFunction(String[] permissions) {
        this.permissions = permissions;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The upstream item must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) o;
        return new RxPermissions(activity).requestEach(permissions);
    }
}
