package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import app.mvvm.result.ResultListenerAdapter;

import java.util.List;

public class IntelligentMainRefreshCallback extends ResultListenerAdapter {
    public final IntelligentMainFragment.Refresher refresher;

    public IntelligentMainRefreshCallback(IntelligentMainFragment.Refresher refresher) {
        this.refresher = refresher;
    }

    /**
     * Both outcomes dismiss the loading dialog and call l() on the refresh layout, so neither path
     * leaves the dialog up.
     */
    @Override
    public void onFailure(int code, String message) {
        refresher.fragment.dismissLoadingDialog();
        refresher.fragment.binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(Object data) {
        List<Britetro_HomeFloorModel> floorModelList = (List<Britetro_HomeFloorModel>) data;
        refresher.fragment.dismissLoadingDialog();
        refresher.fragment.binding.refreshLayout.finishRefresh();
        // Floors are replaced only on success; a failure keeps the previous floor list.
        refresher.fragment.homeViewModel.updateFloors(floorModelList);
    }

}
