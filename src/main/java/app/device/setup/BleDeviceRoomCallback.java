/*
 * Handles the result of moving a device into a room through RoomGroupController. A success hands
 * the device and room on to the view model's changeToRoom. An error has three outcomes: a
 * SourceError is posted to changeRoomLiveData with its own code, a timeout is posted to
 * wifiLiveData as a device id and room id pair when retrying is allowed, and anything else is
 * posted to changeRoomLiveData with code -1.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.mvvm.SourceError;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.device.mesh.setup.RoomGroupController;
import app.mvvm.result.Result2;
import app.text.TextHelper;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.utils.LogUtil;

import java.util.concurrent.TimeoutException;

public class BleDeviceRoomCallback extends RoomGroupController.GroupCallbackAdapter {
    public final Britetro_BleDeviceViewModel viewModel;
    /**
     * When true, a TimeoutException goes to wifiLiveData instead of being reported as a failure.
     */
    public final boolean retryOnTimeout;
    public final ArgDevice device;
    public final String roomId;

    // 构造函数，接收 Britetro_BleDeviceViewModel、boolean 类型的 retryOnTimeout、ArgDevice 类型的设备和房间ID作为参数
    public BleDeviceRoomCallback(Britetro_BleDeviceViewModel viewModel, boolean retryOnTimeout, ArgDevice device, String roomId) {
        this.viewModel = viewModel;
        this.retryOnTimeout = retryOnTimeout;
        this.device = device;
        this.roomId = roomId;
    }

    @Override
    public void onModifyDone(ArgDevice device, String roomId) {
        viewModel.changeToRoom(device, roomId);
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.i("changeToRoom throwable", throwable);
        if (throwable instanceof SourceError) {
            MutableLiveData<Result2<Integer>> requestLiveData = viewModel.changeRoomLiveData;
            TextHelper.postErrorResult(throwable, ((SourceError) throwable).getCode(), requestLiveData);
        } else if (throwable instanceof TimeoutException && retryOnTimeout) {
            // Posts the device and room given to the constructor, not the ones passed to any
            // onModifyDone call.
            viewModel.wifiLiveData.postValue(Pair.create(device.getDeviceId(), roomId));
        } else {
            // Covers timeouts when retrying is off, as well as all other errors.
            TextHelper.postErrorResult(throwable, -1, viewModel.changeRoomLiveData);
        }
    }
}
