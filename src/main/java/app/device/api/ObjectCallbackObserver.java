/*
 * Forwards an SDK observer's error, or its success result uncast, to an ArgHttpCallback; if the
 * callback is null both outcomes are dropped.
 */
package app.device.api;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public class ObjectCallbackObserver extends BaseObserver<Object> {
    public final ArgHttpCallback callback;

    public ObjectCallbackObserver(DeviceRepository dataSource, ArgHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ArgHTTPError argError) {
        if (callback != null) {
            callback.argHttpFailureCallbak(argError);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            // There is no cast, so a payload of any type, including null, reaches the callback.
            callback.argHttpSuccessCallback(result);
        }
    }
}
