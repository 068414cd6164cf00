/*
 * Forwards an SDK observer's ArgDevice result, or the error code and message, to a
 * SimpleResultCallback, and does nothing when no listener is set. No token or network-notice
 * handling runs on this path.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

public class DeviceCallback extends BaseObserver<ArgDevice> {

    public final SimpleResultCallback listener;

    public DeviceCallback(DeviceRepository repository, SimpleResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        if (listener != null) {
            listener.onFailure(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(ArgDevice argDevice) {
        if (listener != null) {
            listener.onSuccess(argDevice);
        }
    }
}
