/*
 * Shows the outcome of an add on the edit floor screen. Failure toasts the server message. Success
 * toasts a success text, shows the toolbar's right option, enables the new-room control and locks
 * the room-name input.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

public class EditFloorAddCallback extends ResultListenerAdapter<Object> {
    public final EditFloorActivity owner;

    public EditFloorAddCallback(EditFloorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast(message, 0);
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtil.showShortToast(R.string.common_action_result_success);
        owner.binding.tbToolbar.showRightOption();
        owner.setNewRoomEnabled(true);
        owner.newRoomNameInput.setEnabled(false);
    }
}
