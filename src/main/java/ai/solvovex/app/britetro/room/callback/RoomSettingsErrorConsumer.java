package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;
import app.text.TextHelper;
import com.dorrovo.argracesdk.utils.LogUtil;
import io.reactivex.functions.Consumer;

//Lambda Consumer
public final class RoomSettingsErrorConsumer implements Consumer {
    public final Britetro_RoomSettingsViewModal viewModel;

    public RoomSettingsErrorConsumer(Britetro_RoomSettingsViewModal viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Errors in the room-change chain are logged, then posted to addResult through
     * TextHelper.postErrorResult with code -1.
     */
    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        LogUtil.i("changeToRoom throwable", error);
        TextHelper.postErrorResult(error, -1, viewModel.addResult);
    }
}
