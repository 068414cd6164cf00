/*
 * Decides, for each error of the device connect stream, whether to wait and try again or to give
 * up. A retry is offered only when four conditions hold: the view model is still reachable, its
 * canRetry flag is set, the error is a SourceError, and less than timeoutMillis has passed since
 * startTimeMillis. In that case a one-second timer is returned. Otherwise the error is passed on
 * as an ObservableError.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import ai.solvovex.app.britetro.mvvm.SourceError;

import app.britetro.callbacks.AppUtils;
import app.mesh.group.MeshController;
import app.text.TextHelper;
import app.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableError;

import java.util.concurrent.TimeUnit;

public final class ErrorRetryMapper implements Function {

    public final Britetro_DeviceConnectProgressViewModel.TimeoutRetryFunction state;

    public ErrorRetryMapper(Britetro_DeviceConnectProgressViewModel.TimeoutRetryFunction state) {
        this.state = state;
    }

    @Override
    public final Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        if (state.viewModelRef.get() != null && state.viewModelRef.get().canRetry && throwable instanceof SourceError) {
            SourceError error = (SourceError) throwable;
            int code = error.getCode();
            long currentTimeMillis = System.currentTimeMillis();
            // With startTimeMillis 10000, timeoutMillis 30000 and now 25500, 15500 ms have
            // elapsed, so a retry is chosen and the log shows 15 seconds by integer division. At
            // 40000 the timeout has passed.
            boolean withinTimeout = currentTimeMillis - state.startTimeMillis < state.timeoutMillis;
            int groupAddress = AppUtils.parseIntOrZero(state.viewModelRef.get().deviceResult.getMeshAddress());
            if (withinTimeout) {
                // retry after one second while the timeout has not elapsed
                Logger2.log("DeviceConnectProgressViewModel",
                        "errCode =%s, errMsg = %s ,\u91cd\u65b0\u8bf7\u6c42\u3002\u3002\u3002= %s",
                        TextHelper.concatIntString(code, ""), error.getMessage(),
                        TextHelper.newBuilderWithString("").append((currentTimeMillis - state.startTimeMillis) / 1000L).toString());
                return Observable.timer(1000L, TimeUnit.MILLISECONDS);
            }
            // Once the timeout has passed, a device mesh address that parses to a positive number
            // gets a message sent to it before the error goes on. An unparsable address becomes 0
            // and is skipped.
            if (groupAddress > 0) {
                MeshController.InstanceHolder.instance.send(groupAddress, 32769, "", false);
            }
        }
        java.util.concurrent.Callable supplier = TextHelper.newWrappedError(throwable, "exception is null", throwable);
        return new ObservableError<>(supplier);
    }
}
