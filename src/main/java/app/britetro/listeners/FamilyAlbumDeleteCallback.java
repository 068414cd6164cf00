/*
 * Result listener for an album delete. It dismisses the activity's loading dialog and shows a
 * typed toast: a fail toast with the error message, or a success toast with the result text.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.mvvm.result.ResultListenerAdapter;

public class FamilyAlbumDeleteCallback extends ResultListenerAdapter<Object> {
    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumDeleteCallback(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, errorMsg);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissLoadingDialog();
        // The success payload is cast to String, so a non-String result throws ClassCastException.
        ToastUtil.showTypedToast(ToastUtil.ToastType.SUCCESS, (String) result);
    }
}
