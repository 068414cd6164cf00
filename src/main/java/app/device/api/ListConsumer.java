/*
 * Serves as an RxJava success consumer that delivers the emitted list to the listener when one
 * exists.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import io.reactivex.functions.Consumer;

import java.util.List;

/** Consumer that delivers the list via the listener. */
public class ListConsumer implements Consumer {
    public final SimpleResultCallback listener;

    public ListConsumer(HouseManager store, SimpleResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-list item makes this cast throw before the listener is reached.
        List data = (List) obj;
        if (this.listener != null) {
            this.listener.onSuccess(data);
        }
    }
}
