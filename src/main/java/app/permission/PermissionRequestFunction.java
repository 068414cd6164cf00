package app.permission;

import a.y.a.RxPermissions;

import androidx.fragment.app.FragmentActivity;

public class PermissionRequestFunction implements h.a.r.Function {
    public final String[] permissions;


    public PermissionRequestFunction(String[] permissions) {
        this.permissions = permissions;
    }

    @Override
    public Object apply(Object o) throws Exception {
        FragmentActivity activity = (FragmentActivity) o;
        return new RxPermissions(activity).d(permissions);
    }
}
