/*
 * Handles one house-detail load for a given house ID and refresh flag. It stores the detail and
 * signals success, or signals failure when the value is anything else.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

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
        Objects.requireNonNull(viewModel);
        // Null and any value that is not a house detail take the failure branch. On success the
        // detail is stored before onHouseDetailLoaded runs.
        if (obj instanceof ExArgHouseDetail) {
            viewModel.updateHouseDetail(houseId, (ExArgHouseDetail) obj);
            viewModel.onHouseDetailLoaded(houseId, isRefresh);
        } else {
            viewModel.onHouseDetailFailed(houseId, isRefresh);
        }
    }
}
