/*
 * Relays an SDK observer's untyped success value or error to an ArgHttpCallback unchanged. Unlike
 * the listener-based observers it calls the callback without a null check, so the callback must be
 * non-null.
 */
package app.device.api;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public class PassThroughObserver extends BaseObserver<Object> {
    public final ArgHttpCallback callback;

    public PassThroughObserver(DeviceRepository repository, ArgHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        callback.argHttpFailureCallbak(error);
    }

    @Override
    public void onSuccess(Object object) {
        callback.argHttpSuccessCallback(object);
    }
}
