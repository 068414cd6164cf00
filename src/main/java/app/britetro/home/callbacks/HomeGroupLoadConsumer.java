/*
 * On a successful load, first lets the view model restore its group state from the detail. It then
 * reads the group's info, honouring forceRefresh, and posts the group name and that info as a
 * success pair to groupInfoLiveData.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import androidx.core.util.Pair;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import io.reactivex.functions.Consumer;

/** Consumer for home group data load success. */
public final class HomeGroupLoadConsumer implements Consumer {
    public final Britetro_HomeViewModel viewModel;
    public final String groupName;
    public final boolean forceRefresh;

    public HomeGroupLoadConsumer(Britetro_HomeViewModel viewModel, String groupName, boolean forceRefresh) {
        this.viewModel = viewModel;
        this.groupName = groupName;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void accept(Object detailObj) {
        ExArgHouseDetail detail = (ExArgHouseDetail) detailObj;

        // Runs before getGroupInfo so the read below sees whatever this call sets for the group.
        viewModel.restoreOffGroupInfo(groupName, detail);
        ArgRoomInfo.GroupInfo groupInfo = viewModel.getGroupInfo(groupName, forceRefresh);
        // The info may be null here; RoomPanelCallback, for example, treats a null second element
        // as a failure.
        Result2 result = Result2.success(Pair.create(groupName, groupInfo));
        viewModel.groupInfoLiveData.postValue(result);
    }
}
