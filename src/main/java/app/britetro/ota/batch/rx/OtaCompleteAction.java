/*
 * Runs when one device's upgrade completes: it clears otaRunning, posts a success message for the
 * device, and moves on to the next device.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import android.text.TextUtils;
import android.util.Pair;

import app.log.Logger2;
import app.log.AppLogger;

import io.reactivex.functions.Action;

public final class OtaCompleteAction implements Action {
    public final BatchOtaViewModel viewModel;
    public final String deviceId;

    public OtaCompleteAction(BatchOtaViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        AppLogger.log(new StringBuilder("ota ==== 完成 === index = ")
                .append(viewModel.currentIndex).toString());
        viewModel.otaRunning = false;
        viewModel.messageLiveData.postValue(Pair.create(deviceId, true));

        int index = -1;
        if (viewModel.devices != null) {
            for (int i = 0; i < viewModel.devices.size(); i++) {
                if (TextUtils.equals(deviceId, viewModel.devices.get(i).getDeviceId())) {
                    index = i;
                    break;
                }
            }
        }

        // The device is looked up by id so that the next index follows the finished device, for
        // example a device at index 3 while currentIndex is 5 gives currentIndex 4 and
        // upgradeFrom(4); if the id is missing, the old currentIndex is simply advanced.
        if (index == -1) {
            Logger2.log("");
        } else {
            viewModel.currentIndex = index;
        }

        viewModel.currentIndex++;

        viewModel.upgradeFrom(viewModel.currentIndex);
    }
}
