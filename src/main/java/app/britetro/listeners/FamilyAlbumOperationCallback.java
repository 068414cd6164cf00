/*
 * Result listener for an album operation. It turns on the uploading indicator when the operation
 * starts. It turns the indicator off with a toast on success or failure.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.mvvm.result.ResultListenerAdapter;

public class FamilyAlbumOperationCallback extends ResultListenerAdapter<Object> {
    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumOperationCallback(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showUploading(true);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Error code -1001 gets a hint toast instead of a failure toast; any other code is shown
        // as a failure.
        ToastUtil.ToastType type = errorCode == -1001 ? ToastUtil.ToastType.HINT : ToastUtil.ToastType.FAIL;
        ToastUtil.showTypedToast(type, errorMsg);
        activity.showUploading(false);
        // Only the failure path also dismisses the loading dialog.
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object result) {
        // The success payload is cast to String, so a non-String result throws ClassCastException.
        ToastUtil.showTypedToast(ToastUtil.ToastType.SUCCESS, (String) result);
        activity.showUploading(false);
    }
}
