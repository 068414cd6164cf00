/*
 * Maps each error in a retry chain to an Observable that decides what happens next. A SourceError
 * is retried after a one-second timer while the shared counter allows. Otherwise the error is
 * passed on. Before it is passed on, a fixed command goes to the mesh address when mac parses to a
 * positive number.
 */
package app.device.setup;

import ai.solvovex.app.britetro.mvvm.SourceError;
import app.britetro.callbacks.AppUtils;
import app.mesh.group.MeshController;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;

import java.util.concurrent.TimeUnit;

public final class SourceErrorRetryFunction implements Function {
    /**
     * A one-element array, so the count persists across calls and the caller can share or reset
     * it.
     */
    public final int[] retryCounter;
    public final String mac;

    public SourceErrorRetryFunction(int[] iArr, String str) {
        this.retryCounter = iArr;
        this.mac = str;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtils.a("retryWhen", th.getMessage());
        // Source errors are retried up to 30 times, one second apart; anything else ends the stream
        if (retryCounter[0]++ >= 30 || !(th instanceof SourceError)) {
            // The mac string is parsed as a number and used as the address; the send happens only
            // for a positive value.
            if (AppUtils.parseIntSafe(mac) > 0) {
                MeshController.InstanceHolder.instance.send(AppUtils.parseIntSafe(mac), 32769, "", false);
            }
            // The returned Observable emits th, which ends the retried stream with that same
            // error.
            return new ObservableError<>(Functions.justCallable(th));
        } else {
            return Observable.timer(1000L, TimeUnit.MILLISECONDS);
        }
    }
}
