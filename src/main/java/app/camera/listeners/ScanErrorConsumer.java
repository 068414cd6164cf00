/*
 * Error handler for a scan stream that shows a hint toast with the invalid-scan message. The
 * throwable is not used, so every failure gives the user the same message.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraScanActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import io.reactivex.functions.Consumer;

public final class ScanErrorConsumer implements Consumer<Throwable> {
    public final Britetro_CameraScanActivity activity;

    public ScanErrorConsumer(Britetro_CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable t) {
        ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, this.activity.getString(R.string.scan_invalidate_message));
    }
}
