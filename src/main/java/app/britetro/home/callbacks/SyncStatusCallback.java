/*
 * Handles a sync status result for the home fragment: success sets needRefresh true, while any
 * failure clears it and shows the improve-family-info dialog.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import app.net.callback.AbstractCallback;

public class SyncStatusCallback extends AbstractCallback<Object> {
    public final Britetro_HomeV1Fragment fragment;

    public SyncStatusCallback(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.needRefresh = false;
        fragment.showImproveFamilyInfoDialog();
    }

    @Override
    public void onSuccess(Object data) {
        fragment.needRefresh = true;
    }
}
