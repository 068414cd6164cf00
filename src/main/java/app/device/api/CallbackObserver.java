/*
 * Adapts an SDK observer for device function info to an ArgHttpCallback. Failures are forwarded
 * unchanged, and successes are forwarded only when the value is non-null.
 */
package app.device.api;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public class CallbackObserver extends BaseObserver<DeviceRelativeFunctionInfo> {
    public final ArgHttpCallback callback;
    public CallbackObserver(DeviceRepository repository, ArgHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        if(callback != null) {
            callback.argHttpFailureCallbak(error);
        }
    }

    @Override
    public void onSuccess(DeviceRelativeFunctionInfo info) {
        if(callback != null) {
            // A null success payload is turned into a failure with code -1, so the callback never
            // receives a null info.
            if(info != null) {
                callback.argHttpSuccessCallback(info);
                return;
            }

            callback.argHttpFailureCallbak(
                    new ArgHTTPError(-1, "数据错误"));
        }
    }
}
