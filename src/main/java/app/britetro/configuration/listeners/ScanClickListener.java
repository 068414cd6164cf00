/*
 * Handles the main button on the 485 scan screen. If the adapter lists any devices, it binds the
 * gateway and moves to the next step; otherwise it starts a scan.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_485ScanDeviceFragment;

import android.view.View;

import com.dorrovo.argracesdk.ArgSessionManager;

import java.util.UUID;

/**
 * If devices are listed, stores a new session token and hands the
 * gateway to the view model; otherwise starts a scan.
 */
public final class ScanClickListener implements View.OnClickListener {

    public final Britetro_485ScanDeviceFragment fragment;

    public ScanClickListener(Britetro_485ScanDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.deviceAdapter.getItemCount() > 0) {
            // A random UUID with its dashes removed gives a 32-character hex string. That string
            // is stored as the SDK session token and also passed to bindGatewayDevice.
            String token = UUID.randomUUID().toString().replaceAll("-", "");
            ArgSessionManager.sharedInstance().token = token;
            Britetro_ZigbeeConnectViewModel zigbeeViewModel = fragment.zigbeeViewModel;
            // The same gatewayId is used for both of the first two arguments.
            zigbeeViewModel.bindGatewayDevice(fragment.gatewayId, fragment.gatewayId,
                    "fffffffffff", "0", token);
            // The step is set to progress 2 as soon as the bind call returns.
            fragment.zigbeeViewModel.setProgress(2);
        } else {
            fragment.startScan();
        }
    }
}
