package app.musicplay.network;

/**
 * @Description：定时回调的消费者
 */
public final class TickConsumer implements io.reactivex.functions.Consumer {
    public final RhythmService.Ticker parent;

    public TickConsumer(RhythmService.Ticker ticker) {
        this.parent = ticker;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored; each tick calls handleTick on the ticker's outer service.
        RhythmService.handleTick(this.parent.this$0);
    }
}
