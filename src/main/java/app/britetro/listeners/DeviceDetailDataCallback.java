/*
 * Turns a simple success/failure callback into Result2 values posted to the device detail view
 * model's roomsResult LiveData, so the screen observes room loading as one stream of outcomes.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailDataCallback implements SimpleResultCallback {
    public final Britetro_DeviceDetailViewModel viewModel;

    public DeviceDetailDataCallback(
            Britetro_DeviceDetailViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.roomsResult.postValue(Result2.failure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object success) {
        List roomList = (List) success;
        // A null success payload becomes an empty list, so observers of a success result never
        // receive null.
        if (roomList == null) {
            roomList = new ArrayList<>();
        }

        viewModel.roomsResult.postValue(Result2.success(roomList));
    }
}
