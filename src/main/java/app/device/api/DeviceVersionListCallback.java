/*
 * Forwards the device version list from the HTTP success callback to the listener unchanged.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

import java.util.List;

public class DeviceVersionListCallback extends ApiCallbacks.BaseCallback {
    public DeviceVersionListCallback(DeviceRepository context, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object obj) {
        // Unchecked cast: element types are not verified here, so a wrong element type only shows
        // up when the list is read.
        List<ArgDeviceVersion> data = (List<ArgDeviceVersion>) obj;
        if (this.listener != null) {
            this.listener.onSuccess(data);
        }
    }
}
