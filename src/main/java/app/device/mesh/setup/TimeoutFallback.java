/*
 * Error handler for an addRoomGroup chain. A TimeoutException is logged with retryCount, a
 * FlagUpdateTask for roomIdArg is posted to the controller's mainHandler, and the chain continues
 * with one item. Any other error is passed on as an error observable built from a wrapped
 * supplier, so the chain still fails.
 */
package app.device.mesh.setup;

import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeoutException;

public final class TimeoutFallback implements Function {
    public final RoomGroupController owner;
    public final int retryCount;
    public final int roomIdArg;

    @Override
    public final Object apply(Object input) {
        Throwable error = (Throwable) input;
        Observable result;
        // 超时则继续后续流程，其它错误照常抛出
        if (error instanceof TimeoutException) {
            LogUtil.i("addRoomGroup timeout resume next: " + retryCount);
            owner.mainHandler.post(new FlagUpdateTask(owner, roomIdArg));
            // ObservableJust emits one item and completes, so the next stage runs as it would
            // after a normal result.
            result = new io.reactivex.internal.operators.observable.ObservableJust<>("");
        } else {
            java.util.concurrent.Callable errorSupplier = app.text.TextHelper.newWrappedError(error, "exception is null", error);
            result = new io.reactivex.internal.operators.observable.ObservableError<>(errorSupplier);
        }

        return result;
    }

    public TimeoutFallback(RoomGroupController owner, int retryCount, int roomIdArg) {
        this.owner = owner;
        this.retryCount = retryCount;
        this.roomIdArg = roomIdArg;
    }
}
