package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.Britetro_RoomManageViewModal;

import androidx.core.util.Consumer;

/**
 * Drops the house repository cache whenever an action result is accepted; a
 * non-Britetro_ActionResultModel argument fails the cast first.
 */
public final class RoomManageConsumer implements Consumer {
    public final Britetro_RoomManageViewModal viewModel;

    public RoomManageConsumer(Britetro_RoomManageViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        Britetro_ActionResultModel model = (Britetro_ActionResultModel) obj;
        viewModel.repository.clearCache();
    }
}
