/*
 * Reacts to the result of a permission request on the Wi-Fi screen. If permission is granted, it
 * registers the Wi-Fi scanner once and publishes the current Wi-Fi info. If it is denied but a
 * rationale can still be shown, it clears the request flag and closes the screen. Otherwise it
 * shows a dialog built with the application context.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.content.Context;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class WifiEventConsumer implements Consumer<Permission> {
    public final Britetro_WifiActivity activity;

    public WifiEventConsumer(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Permission permission) {
        if (permission.granted) {
            // The scanStarted flag stops the scanner from being registered twice when more than
            // one grant arrives. Publishing still runs on every grant.
            if (!activity.scanStarted) {
                activity.wifiScanner.register();
                activity.scanStarted = true;
            }
            activity.wifiScanner.publishWifiInfo();
        } else if (permission.shouldShowRequestPermissionRationale) {
            activity.permissionRequested.set(false);
            activity.finish();
        } else {
            // Permission permanently denied: offer to open the settings
            Context context = activity.getApplicationContext();
            CommonDialog dialog = new CommonDialog<>(null, 1, context, new WifiDialogCallback(activity));
            dialog.viewCreatedListener = new LocationPermissionDialogConfigurer(dialog, context);
            dialog.show(activity.getSupportFragmentManager(), "call_dialog");
        }
    }
}
