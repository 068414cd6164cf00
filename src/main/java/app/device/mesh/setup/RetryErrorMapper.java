/*
 * Decides, for each upstream error, whether to retry. A retry is possible only when the owner is
 * still referenced, is enabled, and the error is a SourceError. In that case it waits one second
 * and retries while less than timeoutMillis has passed since startTime. Once that window has
 * closed, it sends 32769 to the owner's mesh address if that address is positive. All errors that
 * are not retried are returned as an error observable.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import ai.solvovex.app.britetro.mvvm.SourceError;

import app.britetro.callbacks.AppUtils;
import app.log.Logger2;
import app.mesh.group.MeshController;
import app.text.TextHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableError;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class RetryErrorMapper implements Function {
    public final DeviceController.RetryWhenFunction function;

    public RetryErrorMapper(DeviceController.RetryWhenFunction function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (function.ownerRef.get() != null && function.ownerRef.get().enabled && (th instanceof SourceError)) {
            SourceError sourceError = (SourceError) th;
            int code = sourceError.getCode();
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with startTime 10000, timeoutMillis 30000 and a current time of 25000,
            // 15000 is less than 30000. A retry is scheduled, and the log shows 15 seconds.
            boolean withinTimeout = currentTimeMillis - function.startTime < function.timeoutMillis;
            int meshAddress = AppUtils.parseIntSafe(function.ownerRef.get().deviceResult.getMeshAddress());
            if (withinTimeout) {
                Logger2.logFormat("CopyDevice", "errCode =%s, errMsg = %s ,重新请求。。。= %s", TextHelper.concatIntString(code, ""), sourceError.getMessage(), TextHelper.newBuilderWithString("").append((currentTimeMillis - function.startTime) / 1000L).toString());
                return Observable.timer(1000L, TimeUnit.MILLISECONDS);
            } else if (meshAddress > 0) {
                MeshController.InstanceHolder.instance.send(meshAddress, 32769, "", false);
            }
        }
        Callable errorSupplier = TextHelper.newWrappedError(th, "exception is null", th);
        return new ObservableError<>(errorSupplier);
    }
}
