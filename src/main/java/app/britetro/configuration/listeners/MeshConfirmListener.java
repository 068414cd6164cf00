/*
 * Handles the mesh screen's dialog result by finishing provisioning only when the result string is
 * "0".
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

public class MeshConfirmListener implements CommonDialog.ResultCallback {

    public final Britetro_MeshDeviceListSelectFragment meshFragment;

    public MeshConfirmListener(Britetro_MeshDeviceListSelectFragment meshDeviceListSelectFragment) {
        this.meshFragment = meshDeviceListSelectFragment;
    }


    /**
     * 回调点击结果
     */
    @Override
    public void onResult(Object data) {
        // Any other string, including null, leaves provisioning running, since TextUtils.equals
        // compares nulls without throwing.
        if (TextUtils.equals((String) data, "0")) {
            Britetro_MeshDeviceListSelectFragment.finishProvision(meshFragment);
        }
    }
}
