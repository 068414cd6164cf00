package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Applies a loaded house detail for the house id and refresh flag that were captured when this
 * consumer was created.
 */
public final class HouseDetailConsumer implements Consumer {

    public final Britetro_HomeViewModel viewModel;
    public final String houseId;
    public final boolean isRefresh;

    public HouseDetailConsumer(Britetro_HomeViewModel britetro_HomeViewModel, String str, boolean z) {
        this.viewModel = britetro_HomeViewModel;
        this.houseId = str;
        this.isRefresh = z;
    }

    @Override
    public final void accept(Object obj) {
        Britetro_HomeViewModel britetro_HomeViewModel = this.viewModel;
        String str = this.houseId;
        boolean z = this.isRefresh;
        Objects.requireNonNull(britetro_HomeViewModel);
        // Any value that is not an ExArgHouseDetail, null included, counts as a failure.
        if (obj instanceof ExArgHouseDetail) {
            // The detail is stored before onHouseDetailLoaded runs, so that handler sees it.
            britetro_HomeViewModel.updateHouseDetail(str, (ExArgHouseDetail) obj);
            britetro_HomeViewModel.onHouseDetailLoaded(str, z);
        } else {
            britetro_HomeViewModel.onHouseDetailFailed(str, z);
        }
    }
}
