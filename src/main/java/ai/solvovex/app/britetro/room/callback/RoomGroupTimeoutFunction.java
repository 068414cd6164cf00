/*
 * An error-resume handler for group removal. A TimeoutException is logged with the group address
 * and replaced by a single empty string, so the chain goes on as if the removal had succeeded. Any
 * other error is passed on as an error Observable.
 */
package ai.solvovex.app.britetro.room.callback;

import app.text.TextHelper;
import com.dorrovo.argracesdk.utils.LogUtil;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.concurrent.TimeoutException;

//Lambda Function
public final class RoomGroupTimeoutFunction implements Function {
    /**
     * The group address appears only in the timeout log line.
     */
    public final int groupAddress;

    public RoomGroupTimeoutFunction(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    @Override
    public final Object apply(Object o) {
        Observable err;
        // The input must be a Throwable, or the cast throws.
        Throwable t = (Throwable) o;
        if (t instanceof TimeoutException) {
            LogUtil.i("removeRoomGroup timeout resume next: " + groupAddress);
            err = new ObservableJust<>("");
        } else {
            // Other errors remain errors. The throwable is given to TextHelper.newWrappedError
            // together with the message "exception is null", and the resulting supplier feeds an
            // error Observable.
            java.util.concurrent.Callable errorSupplier = TextHelper.newWrappedError(t, "exception is null", t);
            err = new ObservableError<>(errorSupplier);
        }
        return err;
    }
}
