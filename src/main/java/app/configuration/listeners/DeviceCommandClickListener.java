/*
 * Sends a mesh command to the device at a fixed row position when its view is clicked. The device
 * comes from the fragment reached through the adapter's locate-tip listener. The command goes to
 * that device's primary mesh address through the shared MeshController instance.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;

import android.view.View;

import app.britetro.configuration.listeners.ProvisionSuccessListener;
import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceCommandClickListener implements View.OnClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final int position;

    public DeviceCommandClickListener(ProvisionSuccessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ProvisionSuccessAdapter.LocateTipListener tipListener = adapter.locateTipListener;
        if (tipListener != null) {
            // position is fixed when the listener is made, so it must still index argDevices at
            // click time or get throws.
            ArgDevice argDevice = ((ProvisionSuccessListener) tipListener).fragment.viewModel11.argDevices.get(position);
            MeshController.InstanceHolder.instance.send(argDevice.getMeshPrimaryAddress(), 32773, "", false);
        }
    }
}
