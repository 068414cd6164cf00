/*
 * Hands the gateway detail from the HTTP success callback to the listener, cast to the gateway
 * detail type.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.device.entity.ArgGateWayDetail;

public class GatewayDetailCallback extends ApiCallbacks.BaseCallback {
    public GatewayDetailCallback(DeviceRepository store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object obj) {
        // The cast runs before the listener check, so a mismatched type throws either way.
        ArgGateWayDetail data = (ArgGateWayDetail) obj;
        if (this.listener != null) {
            this.listener.onSuccess(data);
        }
    }
}
