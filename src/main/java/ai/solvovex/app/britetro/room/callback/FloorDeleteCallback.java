/*
 * Keeps the edit floor screen's room list in step with a room delete. A loading dialog shows on
 * start. Failure shows a fixed toast, and success removes the returned room from roomAdapter.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.mvvm.result.ResultListenerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FloorDeleteCallback extends ResultListenerAdapter {
    public final EditFloorActivity owner;

    public FloorDeleteCallback(EditFloorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast("删除失败", 0);
        owner.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        Britetro_SimpleRoomModel simpleRoomModel = (Britetro_SimpleRoomModel) obj;
        owner.dismissLoadingDialog();
        BaseQuickAdapter roomAdapter = owner.roomAdapter;
        // indexOf relies on Britetro_SimpleRoomModel equality. A model not in the list gives -1,
        // and no row is removed.
        int index = roomAdapter.getData().indexOf(simpleRoomModel);
        if (index != -1) {
            roomAdapter.removeAt(index);
        }
    }
}
