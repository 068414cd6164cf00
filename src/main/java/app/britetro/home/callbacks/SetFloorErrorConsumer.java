package app.britetro.home.callbacks;

/**
 * Holds no state, so one shared instance serves every subscription.
 */
public final class SetFloorErrorConsumer implements h.a.r.e_2 {
    public static final SetFloorErrorConsumer INSTANCE = new SetFloorErrorConsumer();

    @Override
    public final void accept(Object obj) {
        a.f.a.b.k_2.a("set floor error ==== " + ((Throwable) obj).getMessage());
    }
}
