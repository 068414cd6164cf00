/*
 * Relays an SDK observer to a SimpleResultCallback, splitting an HTTP error into its code and
 * message and passing success data through without a cast.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

public class ProxyListenerObserver extends BaseObserver<Object> {
    public final SimpleResultCallback resultCallback;

    public ProxyListenerObserver(HouseManager dataSource, SimpleResultCallback listener) {
        // The listener must not be null, because both handlers call it directly.
        this.resultCallback = listener;
    }

    @Override
    public void onFailure(ArgHTTPError argError) {
        resultCallback.onFailure(argError.getErrorCode(), argError.getErrorMsg());
    }

    @Override
    public void onSuccess(Object result) {
        resultCallback.onSuccess(result);
    }
}
