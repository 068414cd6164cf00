/*
 * Turns the SDK's floor list result into Britetro_FloorModel objects and posts them as a success
 * to the view model's floors LiveData; a failure posts nothing.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.room.Britetro_RoomManageViewModal;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 楼层列表回调
 */
public class RoomFloorListCallback implements SimpleResultCallback<Object> {

	public final Britetro_RoomManageViewModal viewModel;

	public RoomFloorListCallback(Britetro_RoomManageViewModal viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onSuccess(Object data) {
		// 先用FastJson转成字符串，再解析成楼层列表
		List<Britetro_FloorModel> floors = JSON.parseArray(JSON.toJSONString(data), Britetro_FloorModel.class);
		// postValue lets this run off the main thread, and observers receive the value on the main
		// thread.
		viewModel.floors.postValue(Result2.success(floors));
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
	}
}
