/*
 * Reports the result of saving a room name on the mesh device list screen, and closes the
 * fragment's warningDialog in every case.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

/**
 * Handles the result of saving a room name; a name that already exists
 * gets its own hint.
 */
public class RoomNameCallback extends AbstractCallback<Boolean> {

    public final Britetro_MeshDeviceListSelectFragment fragment;

    public RoomNameCallback(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorType, String message) {
        fragment.warningDialog.dismiss();
        // The error type is compared with the SDK code for a duplicate house-room name, which gets
        // a hint toast with the new_family_same_name text. Any other failure gets the generic
        // failure text, and the server message is ignored.
        if (errorType == ArgHTTPError.ErrorType.HOUSEROOM_NAME_HAS_EXIST.getErrorCode()) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.HINT,
                    fragment.getString(R.string.new_family_same_name));
        } else {
            ToastUtil.showShortToast(R.string.common_action_result_failure);
        }
    }

    @Override
    public void onSuccess(Boolean result) {
        fragment.warningDialog.dismiss();
        // Success redraws the success list, and the Boolean result is not read.
        fragment.successAdapter.notifyDataSetChanged();
    }
}
