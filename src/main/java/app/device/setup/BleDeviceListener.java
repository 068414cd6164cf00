/*
 * Handles provisioning outcomes for one BLE device, with the view model's failedDevices list
 * serving as the set still pending. A success subscribes to registration on the computation
 * scheduler. The bound device is stored, its model is moved from failedDevices to argDeviceModels,
 * and its former index is posted on countLiveData. Failures add the model to failedDevices and
 * post its index there. A completion without success posts the index of the model given at
 * construction.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import app.device.mesh.provision.ProvisionListener;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class BleDeviceListener implements ProvisionListener {
    /**
     * The model this listener was built for; only onComplete reads it, while the other callbacks
     * use the model they are passed.
     */
    public final BleDeviceModel bleModel;
    public final Britetro_BleDeviceViewModel viewModel;

    public BleDeviceListener(Britetro_BleDeviceViewModel britetro_BleDeviceViewModel, BleDeviceModel bleDeviceModel) {
        this.viewModel = britetro_BleDeviceViewModel;
        this.bleModel = bleDeviceModel;
    }

    @Override // app.device.mesh.provision.ProvisionListener
    public void onSuccess(BleDeviceModel bleDeviceModel, DeviceResultModel deviceResultModel) {
        // The subscription joins the view model's disposables. Bind errors are handled as a
        // failure of the device, which adds it to the pending list.
        Disposable disposableSubscribe = this.viewModel.buildRegisterObservable(bleDeviceModel, deviceResultModel).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new Consumer() {

            @Override
            public void accept(Object obj) throws Exception {
                // Move the bound model from pending to connected and report its old index
                ArgDevice arg = (ArgDevice) obj;
                // Power consumption is copied from the scan model onto the registered device
                // before it is stored.
                arg.setPowerConsumption(bleDeviceModel.getPowerConsumption());
                BleDeviceListener.this.viewModel.argDevices.add(arg);
                if (!BleDeviceListener.this.viewModel.argDeviceModels.contains(bleDeviceModel)) {
                    BleDeviceListener.this.viewModel.argDeviceModels.add(bleDeviceModel);
                }
                // The index is read before the removal so that it names the slot the model held.
                // If the model was never pending, indexOf gives -1 and -1 is posted.
                int index = BleDeviceListener.this.viewModel.failedDevices.indexOf(bleDeviceModel);
                BleDeviceListener.this.viewModel.countLiveData.postValue(index);
                BleDeviceListener.this.viewModel.failedDevices.remove(bleDeviceModel);
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                BleDeviceListener.this.onFailure(bleDeviceModel);
            }
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        this.viewModel.disposables.add(disposableSubscribe);
    }

    @Override // app.device.mesh.provision.ProvisionListener
    public void onFailure(BleDeviceModel bleDeviceModel) {
        if (!this.viewModel.failedDevices.contains(bleDeviceModel)) {
            this.viewModel.failedDevices.add(bleDeviceModel);
        }
        // After the add, this index is never -1. A model that was already pending reposts its
        // earlier index.
        this.viewModel.countLiveData.postValue(this.viewModel.failedDevices.indexOf(bleDeviceModel));
    }

    @Override // app.device.mesh.provision.ProvisionListener
    public void onComplete(boolean z) {
        if (!z) {
            // Uses the constructor's model, not a callback argument, and posts -1 if that model is
            // not pending.
            this.viewModel.countLiveData.postValue(this.viewModel.failedDevices.indexOf(this.bleModel));
        }
    }
}
