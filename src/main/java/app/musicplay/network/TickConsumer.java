package app.musicplay.network;

/**
 * @Description：定时回调的消费者
 */
public final class TickConsumer implements io.reactivex.functions.Consumer {
    public final RhythmService parent;

    public TickConsumer(RhythmService service) {
        this.parent = service;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored; each tick calls handleTick on the service.
        RhythmService.handleTick(this.parent);
    }
}
