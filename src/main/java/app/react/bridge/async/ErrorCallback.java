/*
 * Reports an Rx error to a React Native callback as the string "-1" plus the throwable's message,
 * which may be null.
 */
package app.react.bridge.async;

import com.facebook.react.bridge.Callback;

import io.reactivex.functions.Consumer;

public final class ErrorCallback implements Consumer {
    public final Callback callback;

    @Override
    public final void accept(Object o) {
        callback.invoke(new Object[]{"-1", ((Throwable) o).getMessage()});
    }

    public ErrorCallback(Callback callback) {
        this.callback = callback;
    }
}
