package ai.solvovex.app.britetro.room.callback;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Passes every error to LogUtils.a and does not rethrow it.
 */
public final class DefaultErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable th) {
        LogUtils.a(th);
    }

    public static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();
}
