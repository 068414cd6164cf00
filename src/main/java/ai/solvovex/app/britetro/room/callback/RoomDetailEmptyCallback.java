/*
 * A result callback whose success and failure handlers both return without doing anything.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;
import app.mvvm.result.SimpleResultCallback;

public class RoomDetailEmptyCallback implements SimpleResultCallback<Object> {
    public RoomDetailEmptyCallback(Britetro_RoomDetailViewModal viewModel) {
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }

    /**
     * Success data is discarded, so the caller gets no visible effect from either outcome.
     */
    @Override
    public void onSuccess(Object data) {
    }
}
