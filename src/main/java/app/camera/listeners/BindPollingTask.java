/*
 * Retries binding a camera through a shared view model, making at most three bind calls. Each run
 * of the timer reads and increments the view model's counter. It skips the bind call while the
 * view model's enabled flag is false. The bind callback changes that flag and posts outcomes to
 * deviceResult. Once the counter has passed 2, the next run cancels the view model's timer.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;

import app.device.api.ApiCallbacks;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.TimerTask;

public class BindPollingTask extends TimerTask {
    public final String code;
    public final Britetro_CameraConnViewModel viewModel;
    public final String productKey;
    public final String sn;

    /**
     * Arguments arrive as sn, code, productKey in that order, which differs from the order of the
     * fields.
     */
    public BindPollingTask(Britetro_CameraConnViewModel viewModel, String str, String str2, String str3) {
        this.viewModel = viewModel;
        this.sn = str;
        this.code = str2;
        this.productKey = str3;
    }

    @Override
    public void run() {
        // The check comes before the increment, so runs that see counter 0, 1 and 2 each count as
        // an attempt. The fourth run sees 3 and stops the timer.
        if (this.viewModel.counter > 2) {
            this.viewModel.timer.cancel();
            return;
        }
        viewModel.counter = viewModel.counter + 1;
        // Captured for each run so the asynchronous callback compares against its own attempt
        // number, not the counter as later runs raise it.
        final int attempt = viewModel.counter;
        // When enabled is false, this run still uses one of the three counts without calling bind.
        if (this.viewModel.enabled) {
            // The callback arrives later, so the enabled value it sets affects only later runs,
            // not the current one.
            this.viewModel.deviceRegistration.bindYSCamera(this.sn, this.code, this.viewModel.sdkManager.currentHouseId, this.productKey, null, null, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback() {
                @Override
                public void onFailure(int code, String message) {
                    // these error codes stop any further bind attempts
                    if (code == 13004 || code == 14022 || code == 14023 || code == 14024) {
                        BindPollingTask.this.viewModel.deviceResult.postValue(Result2.failure(code, message));
                        BindPollingTask.this.viewModel.enabled = false;
                        return;
                    }
                    // Other codes keep enabled true so the next run retries. The failure is posted
                    // only for the attempt that raised counter to 3, so earlier failures stay
                    // silent.
                    BindPollingTask.this.viewModel.enabled = true;
                    if (attempt == 3) {
                        BindPollingTask.this.viewModel.deviceResult.postValue(Result2.failure(code, message));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    ArgDevice device = (ArgDevice) result;
                    // Clearing enabled stops later runs from binding again; the timer keeps firing
                    // until the counter check cancels it.
                    BindPollingTask.this.viewModel.enabled = false;
                    BindPollingTask.this.viewModel.deviceResult.postValue(Result2.success(device));
                }
            }));
        }
    }
}
