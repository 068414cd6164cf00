/*
 * Used as an Rx mapping step: each house detail becomes a new ObservableCreate whose subscribe
 * callback is a HouseDeviceSource built from the view model and that detail. That source runs once
 * for each subscriber.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Objects;

/** Maps a home detail to an observable. */
public final class HomeDetailMapper implements Function {
    public final Britetro_HomeViewModel viewModel;

    public HomeDetailMapper(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object houseDetail) {
        ExArgHouseDetail detail = (ExArgHouseDetail) houseDetail;
        // Fails at once with a NullPointerException if no view model was given, instead of inside
        // the source later.
        Objects.requireNonNull(viewModel);
        HouseDeviceSource source = new HouseDeviceSource(viewModel, detail);
        return new ObservableCreate<Object>(source);
    }
}
