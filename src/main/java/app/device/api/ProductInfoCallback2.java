/*
 * Turns an HTTP success into an ArgDeviceProductInfo for the wrapped listener, the same conversion
 * fetchProductInfo builds inline; failures come from ApiCallbacks.BaseCallback.
 */
package app.device.api;

import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;

import app.mvvm.result.SimpleResultCallback;

public class ProductInfoCallback2 extends ApiCallbacks.BaseCallback {
    public ProductInfoCallback2(DeviceRepository2 dataSource, SimpleResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    public void argHttpSuccessCallback(Object yearPlanResult) {
        // The cast comes before the listener check, so a payload of the wrong type throws even
        // with no listener.
        ArgDeviceProductInfo productInfo = (ArgDeviceProductInfo) yearPlanResult;
        SimpleResultCallback resultCallback = this.listener;
        if (resultCallback != null) {
            resultCallback.onSuccess(productInfo);
        }
    }
}
