/*
 * Holds two delete callbacks for the edit floor screen. The outer one shows a loading dialog on
 * start and dismisses it on both outcomes: failure shows a fixed toast, success closes the
 * activity. RoomDeleteCallback posts the SDK outcome to the view model's roomResult as a Result2,
 * carrying the room model given at construction on success.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.mvvm.result.ResultListenerAdapter;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.EditFloorViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class EditFloorDeleteCallback extends ResultListenerAdapter<Object> {
    public final EditFloorActivity owner;

    public EditFloorDeleteCallback(EditFloorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int code, String message) {
        owner.dismissLoadingDialog();
        // Unlike the other failure paths here, the server's message is ignored and a fixed text is
        // shown.
        ToastUtil.showCustomToast("删除楼层失败", 0);
    }

    @Override
    public void onSuccess(Object data) {
        owner.dismissLoadingDialog();
        owner.finish();
    }

    /**
     * Room delete result from the edit floor list: posts to roomResult.
     */
    public static class RoomDeleteCallback implements SimpleResultCallback<Britetro_ActionResultModel> {
        public final EditFloorViewModel viewModel;
        /**
         * Reported on success in place of the returned Britetro_ActionResultModel, so observers
         * learn which room went away.
         */
        public final Britetro_SimpleRoomModel model;

        public RoomDeleteCallback(EditFloorViewModel viewModel, Britetro_SimpleRoomModel model) {
            this.viewModel = viewModel;
            this.model = model;
        }

        @Override
        public void onFailure(int code, String msg) {
            viewModel.roomResult.postValue(Result2.failure(code, msg));
        }

        @Override
        public void onSuccess(Britetro_ActionResultModel result) {
            viewModel.roomResult.postValue(Result2.success(model));
        }
    }
}
