/*
 * Takes a loaded house detail and hands its room models to the view model. It stores them in the
 * session manager and posts them to roomListLiveData.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import io.reactivex.functions.Consumer;

/** Consumer for home detail response. */
public final class HomeDetailConsumer implements Consumer {
    public final Britetro_HomeViewModel viewModel;

    public HomeDetailConsumer(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object detailObj) {
        ExArgHouseDetail detail = (ExArgHouseDetail) detailObj;
        viewModel.homeSessionManager.roomModels = detail.getHomeRoomModels();
        viewModel.roomListLiveData.postValue(detail.getHomeRoomModels());
        // Members are posted only when a house detail exists; otherwise houseMembersLiveData keeps
        // its previous value.
        if (detail.getHouseDetail() != null) {
            viewModel.houseMembersLiveData.postValue(detail.getHouseDetail().getUserList());
        }
    }
}
