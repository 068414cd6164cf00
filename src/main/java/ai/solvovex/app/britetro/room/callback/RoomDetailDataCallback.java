/*
 * Loads the room's devices and posts them to roomDevicesLiveData. A failure posts the error code
 * and message. On success, each device with an ID contributes one configManager.observeProperties
 * stream. Observable.zip waits for one item from every stream, and DevicePropertyMerger combines
 * those items with the matching models. RoomDetailAddAccept then receives the merged result
 * together with the devices that have no ID, and RoomDetailErrorConsumer handles any error. The
 * subscription is added to the view model's disposables.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;
import android.text.TextUtils;
import android.util.Log;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailDataCallback implements SimpleResultCallback {
    public final Britetro_RoomDetailViewModal viewModel;

    public RoomDetailDataCallback(Britetro_RoomDetailViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.roomDevicesLiveData.postValue(Result2.failure(errorCode, errorMsg));
        Log.d("Britetro_RoomDetailViewModal", "onFailure errorCode=" + errorCode + ", errorMsg=" + errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        // A null list is replaced by an empty one, so the empty case still posts a success with a
        // list rather than null.
        List list = (List) data;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            ArrayList propertyRequests = new ArrayList<>();
            ArrayList devicesWithId = new ArrayList<>();
            ArrayList devicesWithoutId = new ArrayList<>();
            // The cast is unchecked: any element that is not a Britetro_HomeDeviceModel throws
            // ClassCastException while the loop runs.
            for (Britetro_HomeDeviceModel model : (List<Britetro_HomeDeviceModel>) list) {
                String deviceID = model.getDeviceID();
                // Only models with a non-empty device ID get a property request. The rest are
                // handed unchanged to RoomDetailAddAccept.
                if (!TextUtils.isEmpty(deviceID)) {
                    devicesWithId.add(model);
                    propertyRequests.add(viewModel.configManager.observeProperties(deviceID));
                    continue;
                }
                devicesWithoutId.add(model);
            }
            // When no device has an ID, the original list is posted without fetching anything.
            if (propertyRequests.isEmpty()) {
                viewModel.roomDevicesLiveData.postValue(Result2.success(list));
            } else {
                // devicesWithId and propertyRequests are filled in the same order, so the i-th
                // request stays matched to the i-th model given to DevicePropertyMerger. zip emits
                // only after every stream has emitted, so one stream that never emits holds back
                // the post.
                viewModel.disposables.add(Observable.zip(propertyRequests, new DevicePropertyMerger(devicesWithId))
                        .subscribe(new RoomDetailAddAccept(viewModel, devicesWithoutId),
                                new RoomDetailErrorConsumer(viewModel),
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer()));
            }
        } else {
            viewModel.roomDevicesLiveData.postValue(Result2.success(list));
        }
    }
}
