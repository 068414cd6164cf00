/*
 * Passes delivery data results and failures straight through to the listener, casting successes to
 * the delivery data type.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.family.entity.Britetro_DeliverData;

public class DeliverDataCallback2 extends ResultObservers.ListenerObserver {
    public DeliverDataCallback2(HouseManager repository, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast runs before the null check, so a payload of another type throws even when there
        // is no listener.
        Britetro_DeliverData data = (Britetro_DeliverData) obj;
        if (this.listener != null) {
            this.listener.onSuccess(data);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this.listener != null) {
            this.listener.onFailure(code, msg);
        }
    }
}
