/*
 * The onErrorResumeNext handler for RoomGroupController.removeGroupCommand. A TimeoutException
 * from the leave step becomes a single empty-string item, plus a MeshPowerOffTask posted to the
 * main handler, so the concatenated group steps keep going. Any other error is raised again.
 */
package app.device.mesh.setup;

import app.text.TextHelper;

import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.concurrent.TimeoutException;

public final class TimeoutRecoveryFunction implements Function {
    public final RoomGroupController owner;
    /**
     * As built by removeGroupCommand, groupAddress receives the device's mesh address and sceneId
     * receives the group address, so the log shows the former and MeshPowerOffTask gets the
     * latter.
     */
    public final int groupAddress;
    public final int sceneId;

    public TimeoutRecoveryFunction(RoomGroupController owner, int groupAddress, int sceneId) {
        this.owner = owner;
        this.groupAddress = groupAddress;
        this.sceneId = sceneId;
    }

    @Override
    public final Object apply(Object throwable) {
        Observable observable;
        Throwable throwable2 = (Throwable) throwable;
        if (throwable2 instanceof TimeoutException) {
            LogUtil.i("removeRoomGroup timeout resume next: " + groupAddress);
            owner.mainHandler.post(new MeshPowerOffTask(owner, sceneId));
            observable = new ObservableJust<String>("");

        } else {
            // TextHelper.newWrappedError wraps a non-timeout error in a Callable that
            // ObservableError emits, so the stream still ends with an error.
            java.util.concurrent.Callable Wrapper = TextHelper.newWrappedError(throwable2, "exception is null", throwable2);
            observable = new ObservableError<>(Wrapper);
        }

        return observable;
    }
}
