/*
 * Shows the plugin version on the device detail screen whenever a non-empty version string
 * arrives; null or empty values leave the item unchanged.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

public final class PluginVersionObserver implements Observer {
    public final Britetro_DeviceDetailActivity activity;

    public PluginVersionObserver(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        String version = (String) object;
        if (!TextUtils.isEmpty(version)) {
            // Even with a non-empty version, the row is hidden for devices that have the virtual
            // flag, although the detail text is set in both cases.
            activity.binding.itemPluginVersion
                    .setVisibility(activity.hasVirtualFlag() ? View.GONE : View.VISIBLE);
            activity.binding.itemPluginVersion.setDetail(version);
        }
    }
}
