/*
 * Updates the validation activity's scene list after a request. A success with a position redraws
 * that single row. A failure redraws the whole list and shows the message as a toast.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import android.annotation.SuppressLint;

import app.mvvm.result.Result2;
import app.net.callback.AbstractCallback;

import java.util.Objects;

public class DeviceRefreshCallback extends AbstractCallback {

    public final Britetro_ValidateDeviceActivity activity;
    public final Result2 result;

    public DeviceRefreshCallback(Britetro_ValidateDeviceActivity activity, Result2 result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(Object data) {
        // The data must be an Integer adapter position; any other type fails the cast.
        Integer position = (Integer) data;
        // A null position means there is no row to refresh, so nothing is redrawn.
        if (position == null) {
            return;
        }
        activity.sceneAdapter.notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onFailure(int code, String msg) {
        // requireNonNull on a null result and the throw on a non-null one both raise
        // NullPointerException, so the catch block runs on every failure.
        try {
            Objects.requireNonNull(result);
            // always falls through to the full refresh below
            throw null;
        } catch (Exception e) {
            activity.sceneAdapter.notifyDataSetChanged();
            ToastUtil.showCustomToast(msg, 0);
        }
    }

}
