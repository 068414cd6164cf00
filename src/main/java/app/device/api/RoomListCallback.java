/*
 * Typed BaseCallback for room lists. The list goes to the listener unchanged, and failures pass
 * through BaseCallback's token and network-notice handling before the listener hears of them.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.List;

public class RoomListCallback extends ApiCallbacks.BaseCallback<List<ArgRoomInfo>> {
    public RoomListCallback(HouseApiSession repository, boolean showNetworkDialog, SimpleResultCallback listener) {
        super(showNetworkDialog, listener);
    }

    @Override
    public void argHttpSuccessCallback(List<ArgRoomInfo> result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
