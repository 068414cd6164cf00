/*
 * Stateless Rx error consumer, shared through INSTANCE, that passes each Throwable to LogUtils.a.
 */
package app.britetro.home.callbacks;

public final class LogErrorConsumer implements io.reactivex.functions.Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        com.blankj.utilcode.util.LogUtils.a((Throwable) obj);
    }
}
