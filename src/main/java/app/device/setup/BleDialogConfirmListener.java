/*
 * Handles the answer from a permission dialog. The result "0" closes the activity. Otherwise, when
 * location is needed, runtime permissions are requested and the outcome goes to a consumer. When
 * location is not needed, the app's system settings page opens.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import app.util.ActivityStack;
import io.reactivex.internal.functions.Functions;

import android.text.TextUtils;

import java.util.Objects;

public final class BleDialogConfirmListener implements CommonDialog.ResultCallback {
    public final Britetro_BleDeviceActivity activity;
    public final boolean needBluetooth;
    public final boolean needLocation;

    /**
     * Callers pass needLocation before needBluetooth, the reverse of the field order.
     */
    public BleDialogConfirmListener(Britetro_BleDeviceActivity activity, boolean needLocation, boolean needBluetooth) {
        this.activity = activity;
        this.needLocation = needLocation;
        this.needBluetooth = needBluetooth;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        Objects.requireNonNull(activity);
        // A null result is not equal to "0", so it falls through to the permission or settings
        // branches.
        if (TextUtils.equals(str, "0")) {
            activity.finish();
        } else if (needLocation) {
            if (needBluetooth) {
                // With Bluetooth also needed, fine location and three Bluetooth permissions are
                // requested. LocationPermissionResultConsumer then starts the BLE scan on a grant,
                // or records the refusal and finishes the activity.
                activity.permissionHelper.request("android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE").subscribe(new LocationPermissionResultConsumer(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            } else {
                // Only fine location is requested here, and LocationPermissionConsumer handles the
                // outcome.
                activity.permissionHelper.request("android.permission.ACCESS_FINE_LOCATION").subscribe(new LocationPermissionConsumer(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
        } else {
            activity.startActivity(ActivityStack.getAppDetailsSettingsIntent(activity.getPackageName(), false));
        }
    }
}
