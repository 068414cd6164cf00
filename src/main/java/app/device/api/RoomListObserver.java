/*
 * Adapts an SDK observer for room lists to a SimpleResultCallback. It forwards the list unchanged
 * on success and the error's code and message on failure. With no listener both are dropped, and
 * no token or network-notice handling runs on this path.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

import java.util.List;

public class RoomListObserver
        extends BaseObserver<List<ArgRoomInfo>> {
    public final SimpleResultCallback listener;

    public RoomListObserver(DeviceRepository repository, SimpleResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        if (listener != null) {
            listener.onFailure(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(List<ArgRoomInfo> rooms) {
        if (listener != null) {
            listener.onSuccess(rooms);
        }
    }
}
