package ai.solvovex.app.britetro.room.callback;

import app.text.TextHelper;
import com.dorrovo.argracesdk.utils.LogUtil;
import h.a.Observable;
import h.a.r.Function;
import h.a.s.b.Functions;
import h.a.s.e.b.ObservableError;
import h.a.s.e.b.ObservableJust;

import java.util.concurrent.TimeoutException;

//Lambda Function
public final class RoomGroupTimeoutFunction implements Function {
    public final int groupAddress;

    public RoomGroupTimeoutFunction(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    /**
     * Error fallback for a group removal. A TimeoutException becomes one empty-string item so the
     * chain continues. Any other error stays a failed stream.
     */
    @Override
    public final Object apply(Object o) {
        int groupAddress = this.groupAddress;
        Observable err;
        Throwable t = (Throwable) o;
        if (t instanceof TimeoutException) {
            LogUtil.i("removeRoomGroup timeout resume next: " + groupAddress);
            err = new ObservableJust<>("");
        } else {
            Functions.JustValue errorSupplier = TextHelper.newWrappedError(t, "exception is null", t);
            err = new ObservableError<>(errorSupplier);
        }
        return err;
    }
}
