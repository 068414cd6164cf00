/*
 * Connects an SDK observer straight to a SimpleResultCallback for list responses, as
 * fetchForceOtaList uses it. The HTTP error is split into its code and message, and a success is
 * passed on as a List.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

import java.util.List;

public class ListListenerObserver extends BaseObserver {
    public final SimpleResultCallback callback;

    public ListListenerObserver(DeviceRepository dataSource, SimpleResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(ArgHTTPError argError) {
        if (callback != null) {
            callback.onFailure(argError.getErrorCode(), argError.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(Object result) {
        List sourceList = (List) result;
        if (callback != null) {
            callback.onSuccess(sourceList);
        }
    }
}
