package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import java.util.List;

/** Passes the loaded list on to the view model. */
public class HomeOwnerListCallback implements SimpleResultCallback {
    /**
     * Reaches the view model through the owning FirmwareCheckTask.
     */
    public final Britetro_HomeViewModel.FirmwareCheckTask owner;

    public HomeOwnerListCallback(Britetro_HomeViewModel.FirmwareCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        List versionList = (List) data;
        Britetro_HomeViewModel.checkFirmwareUpdate(owner.viewModel, versionList);
    }

    /**
     * Failures are ignored, so no firmware check runs when the list fails to load.
     */
    @Override
    public void onFailure(int code, String message) {
    }
}
