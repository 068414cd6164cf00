/*
 * An error handler shared by the per-device provisioning streams. Each failure increments a shared
 * counter, and when the count reaches the device list size, it posts a null success result to the
 * view model.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.mvvm.result.Result2;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ProvisionFailureCounter implements Consumer<Throwable> {
    public final Britetro_BleDeviceViewModel viewModel;
    public final AtomicInteger failureCount;
    public final List<?> mDevices;

    public ProvisionFailureCounter(Britetro_BleDeviceViewModel viewModel,
                                   AtomicInteger failureCount,
                                   List<?> mDevices) {
        this.viewModel = viewModel;
        this.failureCount = failureCount;
        this.mDevices = mDevices;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Posts an empty result once every item has failed
        int count = failureCount.incrementAndGet();
        // The test is equality, so the post happens once, on the failure that matches the size.
        // For example, with 3 devices it fires on the third error.
        if (count == mDevices.size()) {
            viewModel.actionResultLiveData.postValue(Result2.success(null));
        }
    }
}
