/*
 * Forwards a stream error to the listener as a failure with code -1 and the throwable's message,
 * which may be null.
 */
package app.scene.property;

import app.mvvm.result.SimpleResultCallback;

import io.reactivex.functions.Consumer;

public class ActionErrorForwarder implements Consumer<Throwable> {
    public final SimpleResultCallback listener;

    public ActionErrorForwarder(PropertyRepository repository, SimpleResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        listener.onFailure(-1, throwable.getMessage());
    }
}
