package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.mvvm.result.ResultListenerAdapter;

/**
 * Floor delete result on the edit floor screen: success closes the screen, failure keeps it open
 * with a fixed toast.
 */
public class EditFloorDeleteCallback extends ResultListenerAdapter<Object> {
    public final EditFloorActivity.FloorDeleteOwner owner;

    public EditFloorDeleteCallback(EditFloorActivity.FloorDeleteOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.activity.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int code, String message) {
        owner.activity.dismissLoadingDialog();
        ToastUtil.showCustomToast("删除楼层失败", 0);
    }

    @Override
    public void onSuccess(Object data) {
        owner.activity.dismissLoadingDialog();
        owner.activity.finish();
    }
}
