/*
 * Wraps a string-producing SDK request for the result callback, forwarding the string on success
 * and the HTTP error's code and message on failure.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

public class StringResultObserver extends BaseObserver {
    public final SimpleResultCallback listener;

    public StringResultObserver(HouseManager store, SimpleResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        String result = (String) obj;
        // The listener must be non-null.
        this.listener.onSuccess(result);
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        this.listener.onFailure(error.getErrorCode(), error.getErrorMsg());
    }
}
