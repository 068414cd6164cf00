/*
 * Shared stateless CommonDialog result callback that ignores the result value and opens the app's
 * settings screen through ActivityStack.
 */
package app.britetro.ui.permission;

import ai.solvovex.app.britetro.widget.CommonDialog;

import app.util.ActivityStack;

public final class PermissionDenyCallback implements CommonDialog.ResultCallback {

    public static final PermissionDenyCallback INSTANCE = new PermissionDenyCallback();

    @Override
    public final void onResult(Object obj) {
        ActivityStack.openAppSettings();
    }
}
