package app.crash;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * RxJava's global error handler: an error that no subscriber took (for instance one raised after
 * dispose) is logged instead of crashing the app.
 */
public final class RxErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable th) {
        Log.e("RxErrorConsumer", "undeliverable error", th);
    }

    public static final RxErrorConsumer INSTANCE = new RxErrorConsumer();
}
