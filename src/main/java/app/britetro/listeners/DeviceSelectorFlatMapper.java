/*
 * RxJava function that turns a room list into an Observable emitting one List. Each room is mapped
 * through RoomDevicesMapper with the keyword, the inner streams are merged, and the results are
 * collected into a new ArrayList.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCollect;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DeviceSelectorFlatMapper implements Function {
    public final Britetro_DeviceSelectorViewModel viewModel;
    public final String keyword;

    public DeviceSelectorFlatMapper(Britetro_DeviceSelectorViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }

    @Override
    public Object apply(Object o) {
        List rooms = (List) o;
        Objects.requireNonNull(viewModel);
        // A null room list throws NullPointerException with "source is null" before any stream is
        // built.
        Objects.requireNonNull(rooms, "source is null");
        // flatMap with maxConcurrency Integer.MAX_VALUE subscribes to all inner streams at once,
        // so the collected order follows emission order and may differ from room order.
        Observable observable = new ObservableFromIterable(rooms).flatMap(new RoomDevicesMapper(viewModel, keyword), false, Integer.MAX_VALUE);
        // The supplier creates a fresh list for each subscription, so separate subscriptions never
        // share one collection.
        Callable callable = ArrayList::new;
        BiConsumer accumulator = (BiConsumer<List, Britetro_HomeRoomModel>) List::add;
        return new ObservableCollect(observable, callable, accumulator);
    }
}
