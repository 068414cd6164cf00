/*
 * A stateless RxJava Consumer that ignores every item it receives.
 */
package ai.solvovex.app.britetro.room.callback;

import io.reactivex.functions.Consumer;

//Lambda Consumer
public final class EmptyConsumer implements Consumer {
    /**
     * A single shared instance is enough because the consumer holds no state.
     */
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    @Override
    public final void accept(Object o) {
    }
}
