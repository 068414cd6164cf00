/*
 * Adapts an SDK observer for group info to a SimpleResultCallback. It passes the group info on
 * success and the error code and message on failure. With no listener both events are dropped, and
 * no token or network-notice handling happens here.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.mesh.entity.SimpleGroupInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

public class GroupInfoObserver
        extends BaseObserver<SimpleGroupInfo> {
    public final SimpleResultCallback listener;

    public GroupInfoObserver(DeviceRepository repository, SimpleResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        if (listener != null) {
            listener.onFailure(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(SimpleGroupInfo groupInfo) {
        if (listener != null) {
            listener.onSuccess(groupInfo);
        }
    }
}
