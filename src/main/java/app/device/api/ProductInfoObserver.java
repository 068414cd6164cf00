/*
 * Adapts an SDK observer for the product-info request in fetchProductInfo, passing the error, or
 * the result cast to ArgDeviceProductInfo, on to an ArgHttpCallback.
 */
package app.device.api;

import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public class ProductInfoObserver extends BaseObserver {
    public final ArgHttpCallback callback;

    public ProductInfoObserver(DeviceRepository dataSource, ArgHttpCallback callback) {
        // The callback must be non-null, since neither handler checks it.
        this.callback = callback;
    }

    @Override
    public void onFailure(ArgHTTPError argError) {
        callback.argHttpFailureCallbak(argError);
    }

    @Override
    public void onSuccess(Object result) {
        final ArgDeviceProductInfo deviceSceneResult = (ArgDeviceProductInfo) result;
        callback.argHttpSuccessCallback(deviceSceneResult);
    }
}
