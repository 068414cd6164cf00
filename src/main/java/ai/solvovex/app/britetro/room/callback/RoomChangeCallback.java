/*
 * Receives the outcome of a device room change through a group controller. Completion calls the
 * view model's onSuccess. A TimeoutException with postOnTimeout set posts the device id and room
 * id to roomInfo. Any other error is posted to removeResult with code -1.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import android.util.Pair;

import app.text.TextHelper;
import app.device.mesh.setup.RoomGroupController.GroupCallbackAdapter;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.utils.LogUtil;

import java.util.concurrent.TimeoutException;

public class RoomChangeCallback extends GroupCallbackAdapter {
    public final Britetro_RoomSettingsViewModal viewModel;
    /**
     * When false, a timeout is handled like any other error and reaches removeResult.
     */
    public final boolean postOnTimeout;
    public final ArgDevice device;
    public final String roomId;

    public RoomChangeCallback(Britetro_RoomSettingsViewModal viewModal, boolean postOnTimeout, ArgDevice device, String roomId) {
        this.viewModel = viewModal;
        this.postOnTimeout = postOnTimeout;
        this.device = device;
        this.roomId = roomId;
    }

    @Override
    public void onModifyDone(ArgDevice device, String roomId) {
        this.viewModel.onSuccess();
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.i("changeToRoom throwable", throwable);
        // A timeout is handed on with the device and room instead of being reported as an error
        if (throwable instanceof TimeoutException && postOnTimeout) {
            this.viewModel.roomInfo.postValue(Pair.create(device.getDeviceId(), roomId));
        } else {
            LogUtil.i("changeToRoom throwable", throwable);
            TextHelper.postErrorResult(throwable, -1, this.viewModel.removeResult);
        }
    }
}
