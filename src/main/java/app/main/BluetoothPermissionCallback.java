package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

/**
 * Confirm of the location permission dialog: asks for fine location, and from Android 12 the
 * three Bluetooth permissions too. A refusal is stored by PermissionResultConsumer.
 */
public final class BluetoothPermissionCallback implements CommonDialog.ResultCallback<Object> {

    public final MainActivity activity;
    public final boolean isAndroid12;

    public BluetoothPermissionCallback(MainActivity activity, boolean isAndroid12) {
        this.activity = activity;
        this.isAndroid12 = isAndroid12;
    }

    @Override
    public void onResult(Object result) {
        String[] permissions = isAndroid12
                ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE"}
                : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        activity.mainLifecycleHelper.request(permissions).subscribe(PermissionResultConsumer.INSTANCE);
    }
}
