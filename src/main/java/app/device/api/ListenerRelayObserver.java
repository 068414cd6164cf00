/*
 * Relays an SDK observer's outcome to a SimpleResultCallback: an HTTP error becomes its code and
 * message, and success data passes through untouched.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

public class ListenerRelayObserver extends BaseObserver<Object> {
    public final SimpleResultCallback listener;

    public ListenerRelayObserver(HouseManager dataSource, SimpleResultCallback listener) {
        // Neither handler checks the listener for null, so it must be set.
        this.listener = listener;
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        listener.onFailure(error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onSuccess(Object data) {
        listener.onSuccess(data);
    }
}
