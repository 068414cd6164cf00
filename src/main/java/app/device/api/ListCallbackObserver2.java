/*
 * Bridges an SDK observer to an ArgHttpCallback for list responses, forwarding the error, or the
 * result cast to List. With a null callback both outcomes are dropped.
 */
package app.device.api;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.List;

public class ListCallbackObserver2 extends BaseObserver {
    public final ArgHttpCallback callback;

    public ListCallbackObserver2(DeviceRepository dataSource, final ArgHttpCallback callback) {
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
        // The cast comes before the null check, so a payload that is not a List throws even
        // without a callback.
        List deviceList = (List) result;
        if (callback != null) {
            callback.argHttpSuccessCallback(deviceList);
        }
    }
}
