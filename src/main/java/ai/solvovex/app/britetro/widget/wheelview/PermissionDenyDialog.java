package ai.solvovex.app.britetro.widget.wheelview;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.britetro.ui.permission.PermissionDenyDialogSetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two-button dialog for permissions the user refused with "don't ask again": the title names
 * them, and confirm opens this app's system settings page, the only place they can still be
 * granted.
 */
public class PermissionDenyDialog extends CommonDialog<Object> {

    /**
     * Display name of each permission the app asks for.
     */
    public static final Map<String, Integer> permissionNames = new HashMap<>();

    static {
        permissionNames.put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.location);
        permissionNames.put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.location);
        permissionNames.put(Manifest.permission.CAMERA, R.string.camera);
        permissionNames.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_storage);
        permissionNames.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_storage);
        permissionNames.put(Manifest.permission.BLUETOOTH_SCAN, R.string.permission_bluetooth);
        permissionNames.put(Manifest.permission.BLUETOOTH_CONNECT, R.string.permission_bluetooth);
        permissionNames.put(Manifest.permission.BLUETOOTH_ADVERTISE, R.string.permission_bluetooth);
        permissionNames.put(Manifest.permission.RECORD_AUDIO, R.string.permission_microphone);
    }

    public PermissionDenyDialog(DenyInfo denyInfo, ResultCallback callback) {
        super(null, 1, denyInfo.context, callback);
        viewCreatedListener = new PermissionDenyDialogSetup(this, denyInfo);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_common_define) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        super.onClick(v);
    }

    /**
     * Outcome of one permission request: the permissions refused for good and those refused this
     * time only.
     */
    public static class DenyInfo {
        public final Context context;
        public final List<String> neverAskPermissions = new ArrayList<>();
        public final List<String> deniedPermissions = new ArrayList<>();

        public DenyInfo(Context context) {
            this.context = context;
        }
    }

    /**
     * The request outcome as it is built while the results come in.
     */
    public static class Builder extends DenyInfo {
        public Builder(Context context) {
            super(context);
        }
    }
}
