/*
 * Receives the outcome of the leave-group mesh request that groupEditListener.onLeaveGroup sends
 * for the selected devices. On success it asks the home view model to refresh rooms; on either
 * outcome it leaves edit mode on the main thread. Failure also shows the message as a toast and
 * hides the activity's loading dialog.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.utils.ToastUtil;

import app.britetro.configuration.listeners.BatchRemovePopup;
import app.mvvm.result.SimpleResultCallback;

public class LeaveGroupCallback implements SimpleResultCallback<Object> {

    public final RoomGroupDetailDialog detailDialog;

    public LeaveGroupCallback(RoomGroupDetailDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public void onSuccess(Object data) {
        this.detailDialog.homeViewModel.refreshRooms();
        // View changes go through RxAndroid's main-thread scheduler, since Android views may only
        // be touched on that thread.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public final void run() {
                BatchRemovePopup batchRemovePopup = LeaveGroupCallback.this.detailDialog.batchDialog;
                // The popup reference is null after the dialog detaches, hence the check before
                // re-enabling its complete button.
                if(batchRemovePopup != null) {
                    batchRemovePopup.completeButton.setEnabled(true);
                }
                LeaveGroupCallback.this.detailDialog.setEditMode(false);
            }
        });
    }

    @Override
    public void onFailure(int code, String message) {
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            public final void run() {
                RoomGroupDetailDialog dialog = detailDialog;

                dialog.setEditMode(false);
                ToastUtil.showCustomToast(message, 0);
                if(detailDialog.activity != null) {
                    detailDialog.activity.dismissLoadingDialog();
                }
            }
        });
    }
}
