/*
 * Handles a failed upgrade: it posts a failure message for the device and advances currentIndex by
 * one to continue with the next device, without locating the device by id.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import android.util.Pair;

import app.log.AppLogger;

import app.mesh.provision.BleManagerHolder;

import io.reactivex.functions.Consumer;

public final class OtaErrorConsumer implements Consumer<Throwable> {
    public final BatchOtaViewModel viewModel;
    public final String deviceId;

    public OtaErrorConsumer(BatchOtaViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final void accept(Throwable throwable) {
        AppLogger.log(new StringBuilder("ota ==== error === ")
                .append(viewModel.currentIndex).toString());

        // With Bluetooth off it returns early, leaving otaRunning and currentIndex unchanged,
        // posting no failure and starting no further upgrade.
        if (!BleManagerHolder.Holder.INSTANCE.isBluetoothEnabled()) {
            return;
        }

        viewModel.otaRunning = false;
        viewModel.messageLiveData.postValue(Pair.create(deviceId, false));

        //继续下一个
        viewModel.currentIndex++;
        viewModel.upgradeFrom(viewModel.currentIndex);
    }
}
