/*
 * Used as an RxJava error handler: the throwable's localized message becomes a listener failure
 * with a fixed code of -1.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import io.reactivex.functions.Consumer;

/** Consumer that forwards the error via the listener. */
public class ErrorConsumer implements Consumer {
    public final SimpleResultCallback listener;

    public ErrorConsumer(HouseManager store, SimpleResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        if (this.listener != null) {
            // The stream supplies no numeric code, so -1 stands in for every error.
            this.listener.onFailure(-1, error.getLocalizedMessage());
        }
    }
}
