/*
 * Forwards a house info success to the listener, cast to the house info type; failures use the
 * inherited handling.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

public class HouseInfoCallback extends ResultObservers.ListenerObserver {
    public HouseInfoCallback(HouseManager repository, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void onSuccess(Object obj) {
        ArgHouseInfo info = (ArgHouseInfo) obj;
        // With a null listener nothing happens.
        if (this.listener != null) {
            this.listener.onSuccess(info);
        }
    }
}
