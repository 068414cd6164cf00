/*
 * Completes the room-creation step that HouseRoomLoadCallback starts, and reports back to the view
 * model that callback holds. Both the failure and the success handler post a successful
 * Britetro_ActionResultModel to resultLiveData. Only the failure handler logs.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import android.util.Log;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.List;

public class DeleteHouseCallback implements SimpleResultCallback {

	/**
	 * Gives access to the view model through the HouseRoomLoadCallback that created this callback.
	 * It is never reassigned.
	 */
	public final HouseRoomLoadCallback deleteTask;

	public DeleteHouseCallback(HouseRoomLoadCallback deleteTask) {
		this.deleteTask = deleteTask;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		deleteTask.viewModal.resultLiveData.postValue(Result2.success(Britetro_ActionResultModel.ofSuccessful()));
		// The log tag is the view model's class name, so these lines appear alongside that class's
		// own deleteHouse logging.
		Log.d("Britetro_NewFamilyViewModal", "deleteHouse onFailure errorCode=" + errorCode + ", errorMsg=" + errorMsg);
	}

	@Override
	public void onSuccess(Object data) {
        List<ArgRoomInfo> roomInfos = ((List<ArgRoomInfo>) data);
        //create family success
		deleteTask.viewModal.resultLiveData.postValue(Result2.success(Britetro_ActionResultModel.ofSuccessful()));
	}

}
