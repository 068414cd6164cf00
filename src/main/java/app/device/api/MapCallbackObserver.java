/*
 * Bridges an SDK observer to an ArgHttpCallback for map responses, as fetchDeviceVersionsByHouse
 * uses it; errors are forwarded as they are.
 */
package app.device.api;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class MapCallbackObserver extends BaseObserver {
    public final ArgHttpCallback callback;

    public MapCallbackObserver(DeviceRepository dataSource, ArgHttpCallback argHttpCallback) {
        this.callback = argHttpCallback;
    }

    @Override
    public void onFailure(ArgHTTPError argError) {
        if (callback != null) {
            callback.argHttpFailureCallbak(argError);
        }
    }

    @Override
    public void onSuccess(Object result) {
        Map resultMap = (Map) result;
        if (callback != null) {
            // A null map becomes an empty HashMap, so a set callback always receives a non-null
            // map on success.
            if (resultMap == null) {
                resultMap = new HashMap();
            }
            callback.argHttpSuccessCallback(resultMap);
        }
    }
}
