package app.britetro.home.callbacks;

/**
 * Holds no state, so one shared instance serves every subscription.
 */
public final class LogErrorConsumer implements h.a.r.e_2 {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        a.f.a.b.k_2.a((Throwable) obj);
    }
}
