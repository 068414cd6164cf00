/*
 * Adapts an SDK network observer to the result callback, passing a list on success and the HTTP
 * error's code and message on failure.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

import java.util.List;

public class ListCallbackObserver extends BaseObserver {
    public final SimpleResultCallback listener;

    public ListCallbackObserver(DeviceRepository store, SimpleResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        List data = (List) obj;
        // There is no null check on the listener here, so one must be supplied.
        this.listener.onSuccess(data);
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        this.listener.onFailure(error.getErrorCode(), error.getErrorMsg());
    }
}
