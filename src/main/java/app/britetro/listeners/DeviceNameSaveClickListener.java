/*
 * Saves the edited device name when the save button is clicked. It shows the loading dialog and
 * stores the trimmed text in activity.name. It then takes one of three paths: fromWhich 2 updates
 * name and room together, an attached BLE device is renamed through an RxJava chain, and every
 * other case goes through subscribeRoomData.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceNameActivity;

import android.view.View;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

public final class DeviceNameSaveClickListener implements View.OnClickListener {

    public final Britetro_DeviceNameActivity activity;

    public DeviceNameSaveClickListener(Britetro_DeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        saveDeviceName(activity);
    }

    private void saveDeviceName(final Britetro_DeviceNameActivity activity) {
        activity.showLoadingDialog(false);
        // activity.name must be set before any request is sent, because DeviceNameCallback
        // compares the returned event's name with it.
        activity.name = activity.binding.edit.getText().toString().trim();
        if (activity.fromWhich == 2) {
            activity.viewModel.updateDeviceNameAndRoom(activity.authId, activity.roomId, activity.roomName, activity.name);
        } else if (activity.bleDevice != null) {
            Britetro_DeviceModifyViewModel viewModel = activity.viewModel;
            ArgAuthorization authorization = ArgSessionManager.sharedInstance().getAuthorization();
            DeviceNameUpdater onSubscribe =
                    new DeviceNameUpdater(viewModel, activity.name, activity.bleDevice, authorization);
            // DeviceNameUpdater runs on RxJava's single shared thread. Success and error are
            // handled on the main thread by DeviceUpdateConsumer and ModifyErrorConsumer, and
            // completion is ignored.
            Disposable disposable = new ObservableCreate<>(onSubscribe).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeviceUpdateConsumer(viewModel), new ModifyErrorConsumer(viewModel),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Keeping the disposable in the view model lets it be disposed together with the view
            // model's other subscriptions.
            viewModel.disposables.add(disposable);
        } else {
            activity.viewModel.subscribeRoomData(activity.deviceId, activity.name);
        }
    }
}
