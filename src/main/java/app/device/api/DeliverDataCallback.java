/*
 * Callback for deliver-data requests that hands the result to the listener.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.Britetro_DeliverData;
import com.dorrovo.argracesdk.network.ArgHTTPError;

public class DeliverDataCallback extends ApiCallbacks.BaseCallback<Britetro_DeliverData> {
    public DeliverDataCallback(HouseApiSession repository, boolean showNetWorkDialog, SimpleResultCallback listener) {
        super(showNetWorkDialog, listener);
    }

    @Override
    public void argHttpSuccessCallback(Britetro_DeliverData deliverData) {
        if (listener != null) {
            listener.onSuccess(deliverData);
        }
    }

    /**
     * Replaces BaseCallback's failure handling entirely, so there is no token redirect and no
     * network notice. It only forwards the error's code and message, reading the error directly
     * without BaseCallback's null substitute.
     */
    @Override
    public void argHttpFailureCallbak(ArgHTTPError error) {
        if (listener != null) {
            listener.onFailure(error.getErrorCode(), error.getErrorMsg());
        }
    }
}
