package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import java.util.List;

/** Passes the loaded list on to the view model. */
public class HomeOwnerListCallback implements SimpleResultCallback {
    /**
     * The view model that the loaded versions go to.
     */
    public final Britetro_HomeViewModel owner;

    public HomeOwnerListCallback(Britetro_HomeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        List versionList = (List) data;
        Britetro_HomeViewModel.checkFirmwareUpdate(owner, versionList);
    }

    /**
     * Failures are ignored, so no firmware check runs when the list fails to load.
     */
    @Override
    public void onFailure(int code, String message) {
    }
}
