/*
 * Passes a successful list to the view model's static checkFirmwareUpdate. Failures are ignored,
 * so no firmware check runs after a failed load.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class HomeRoomListCallback implements SimpleResultCallback {
    public final Britetro_HomeViewModel viewModel;

    public HomeRoomListCallback(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        List versionList = (List) data;
        Britetro_HomeViewModel.checkFirmwareUpdate(viewModel, versionList);
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
