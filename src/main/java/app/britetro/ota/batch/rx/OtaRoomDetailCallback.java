/*
 * Reloads the room list through the view model when a request succeeds; failures are ignored and
 * trigger no reload.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.OtaRoomDetailViewModel;

import app.mvvm.result.SimpleResultCallback;

public class OtaRoomDetailCallback implements SimpleResultCallback {
    public final OtaRoomDetailViewModel viewModel;

    public OtaRoomDetailCallback(OtaRoomDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.loadRooms();
    }


    @Override
    public void onFailure(int code, String msg) {
    }
}
