/*
 * On click, opens the React Native group view for the device currently held in the view model's
 * device LiveData, passing its ID and 0. A new ReactNativeManager is built on each click from the
 * activity and its application. If no device has been posted yet, the click does nothing.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.app.Application;
import android.view.View;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceDetailReactClickListener implements View.OnClickListener {

    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailReactClickListener(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Application application = activity.getApplication();
        ReactNativeManager reactNativeManager = new ReactNativeManager(activity, application);
        ArgDevice device = activity.viewModel.device.getValue();
        if (device != null) {
            reactNativeManager.openGroup(device.getDeviceId(), 0);
        }
    }
}
