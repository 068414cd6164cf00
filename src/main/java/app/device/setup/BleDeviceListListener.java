/*
 * Receives provisioning outcomes for a list of BLE devices and keeps the view model's shared lists
 * in step. A success starts device registration and hands its value and error to other consumers.
 * A failure records the device in failedDevices and posts the connected count with a finished
 * flag. A completion without success marks each listed device that is neither connected nor failed
 * as failed, then posts the count as finished.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.util.Pair;

import app.device.mesh.provision.ProvisionListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class BleDeviceListListener implements ProvisionListener {
    /**
     * The whole batch given to this run, read only on an unsuccessful completion to find devices
     * that never reported.
     */
    public final List devices;
    public final Britetro_BleDeviceViewModel viewModel;

    public BleDeviceListListener(Britetro_BleDeviceViewModel britetro_BleDeviceViewModel, List list) {
        this.viewModel = britetro_BleDeviceViewModel;
        this.devices = list;
    }

    @Override // app.device.mesh.provision.ProvisionListener
    public void onSuccess(BleDeviceModel bleDeviceModel, DeviceResultModel deviceResultModel) {
        // Bound devices go to RetryProvisionConsumer and bind errors to DeviceErrorConsumer. The
        // subscription joins the view model's disposables. Results are handled on the main thread, as
        // failures are, so that each count and its post follow the one before.
        Disposable disposableSubscribe = this.viewModel.buildRegisterObservable(bleDeviceModel, deviceResultModel).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetryProvisionConsumer(this.viewModel, bleDeviceModel), new DeviceErrorConsumer(this.viewModel, bleDeviceModel), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        this.viewModel.disposables.add(disposableSubscribe);
    }

    @Override // app.device.mesh.provision.ProvisionListener
    public void onFailure(BleDeviceModel bleDeviceModel) {
        // The contains check stops a device that fails twice from being counted twice, which would
        // throw off the equality with deviceCount below.
        if (!this.viewModel.failedDevices.contains(bleDeviceModel)) {
            this.viewModel.failedDevices.add(bleDeviceModel);
        }
        // Finished once every device is either connected or pending
        boolean z = this.viewModel.failedDevices.size() + this.viewModel.argDeviceModels.size() == this.viewModel.deviceCount;
        // For example, deviceCount 5 with 3 connected and 2 failed posts (3, true), while 3
        // connected and 1 failed posts (3, false).
        this.viewModel.statusLiveData.postValue(Pair.create(Integer.valueOf(this.viewModel.argDeviceModels.size()), Boolean.valueOf(z)));
        // Also reports this one device as not paired.
        this.viewModel.pairLiveData.postValue(Pair.create(bleDeviceModel, Boolean.FALSE));
    }

    @Override // app.device.mesh.provision.ProvisionListener
    public void onComplete(boolean z) {
        if (!z) {
            // Devices that never reported are added to failedDevices, so that list then covers the
            // rest of the batch. The status is posted as finished whatever the counts are.
            for (BleDeviceModel bleDeviceModel : (List<BleDeviceModel>) this.devices) {
                if (!this.viewModel.argDeviceModels.contains(bleDeviceModel) && !this.viewModel.failedDevices.contains(bleDeviceModel)) {
                    this.viewModel.failedDevices.add(bleDeviceModel);
                }
            }
            this.viewModel.statusLiveData.postValue(Pair.create(Integer.valueOf(this.viewModel.argDeviceModels.size()), Boolean.TRUE));
        }
    }
}
