/*
 * Relays an SDK observer's device product info or error to an ArgHttpCallback with no conversion.
 * The callback is invoked without a null check, so it must be non-null; null product info is
 * passed through as it is.
 */
package app.device.api;

import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public class ProductInfoCallback extends BaseObserver<ArgDeviceProductInfo> {
    public final ArgHttpCallback callback;

    public ProductInfoCallback(DeviceRepository repository, ArgHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        callback.argHttpFailureCallbak(error);
    }

    @Override
    public void onSuccess(ArgDeviceProductInfo argDeviceProductInfo) {
        callback.argHttpSuccessCallback(argDeviceProductInfo);
    }
}
