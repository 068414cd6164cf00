/*
 * Typed BaseCallback for house detail results. Success passes the ArgHouseDetail to the listener,
 * and failures go through BaseCallback's token and network-notice handling before reaching it.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;

public class HouseDetailCallback extends ApiCallbacks.BaseCallback<ArgHouseDetail> {
    public HouseDetailCallback(HouseApiSession repository, boolean showNetworkDialog, SimpleResultCallback listener) {
        super(showNetworkDialog, listener);
    }

    @Override
    public void argHttpSuccessCallback(ArgHouseDetail argHouseDetail) {
        if (listener != null) {
            listener.onSuccess(argHouseDetail);
        }
    }
}
