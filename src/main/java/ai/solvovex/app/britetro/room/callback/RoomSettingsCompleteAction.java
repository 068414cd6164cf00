package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;
import com.dorrovo.argracesdk.utils.LogUtil;
import io.reactivex.functions.Action;

//Lambda Action
public final class RoomSettingsCompleteAction implements Action {
    public final Britetro_RoomSettingsViewModal viewModel;

    public RoomSettingsCompleteAction(Britetro_RoomSettingsViewModal viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Runs when the room-change chain completes. It posts a successful action result, then clears
     * HouseManager's cache.
     */
    @Override
    public final void run() {
        LogUtil.i("changeToRoom complete");
        viewModel.addResult.postValue(Result2.success(Britetro_ActionResultModel.ofSuccessful()));
        HouseManager.getInstance().clearCache();
    }
}
