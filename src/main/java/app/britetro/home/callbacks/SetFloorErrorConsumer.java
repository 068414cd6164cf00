/*
 * Shared stateless Rx error consumer that logs a floor-setting failure through LogUtils.a with the
 * Throwable's message appended; a null message logs as the text null.
 */
package app.britetro.home.callbacks;

public final class SetFloorErrorConsumer implements io.reactivex.functions.Consumer {
    public static final SetFloorErrorConsumer INSTANCE = new SetFloorErrorConsumer();

    @Override
    public final void accept(Object obj) {
        com.blankj.utilcode.util.LogUtils.a("set floor error ==== " + ((Throwable) obj).getMessage());
    }
}
