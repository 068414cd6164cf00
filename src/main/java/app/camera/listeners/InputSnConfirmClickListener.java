/*
 * On click, opens the camera connection screen with the product key, the template id, and the
 * serial number and code typed into the two input fields, then closes the input screen.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_InputSnCodeActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class InputSnConfirmClickListener implements View.OnClickListener {
    public final Britetro_InputSnCodeActivity activity;

    public InputSnConfirmClickListener(Britetro_InputSnCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Text is sent exactly as typed, possibly empty, because nothing here checks it.
        ARouter.getInstance().build("/devices/ysConn").withString("productKey", activity.productKey).withInt("templateId", activity.templateId).withString("sn", activity.binding.cetCommonName.getText().toString()).withString("code", activity.binding.cetCommonCode.getText().toString()).navigation();
        activity.finish();
    }
}
