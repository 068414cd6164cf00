/*
 * Delivers a device upgrade status from the HTTP success callback to the listener; the query flag
 * is only passed on to the base callback.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;

public class UpgradeStatusCallback extends ApiCallbacks.BaseCallback {
    public UpgradeStatusCallback(DeviceRepository store, boolean isQuery, SimpleResultCallback listener) {
        super(isQuery, listener);
    }

    @Override
    public void argHttpSuccessCallback(Object obj) {
        // The cast runs before the listener check.
        ArgDeviceUpgradeStatus data = (ArgDeviceUpgradeStatus) obj;
        if (this.listener != null) {
            this.listener.onSuccess(data);
        }
    }
}
