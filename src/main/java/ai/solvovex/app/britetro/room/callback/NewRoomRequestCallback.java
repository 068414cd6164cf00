/*
 * Maps each phase of the create-room result onto the new-room screen. onStart shows a loading
 * dialog, and every other outcome dismisses it first. A duplicate-name failure shows a hint toast,
 * while other failures and errors show a generic failure toast. Success stores the new room id on
 * the activity and then finishes it with a result.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import app.mvvm.result.ResultListenerAdapter;
import ai.star.oem.R;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class NewRoomRequestCallback extends ResultListenerAdapter<Britetro_SimpleRoomModel> {
    public final Britetro_NewRoomActivity activity;


    public NewRoomRequestCallback(Britetro_NewRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable error) {
        activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.dismissLoadingDialog();
        // Only the HOUSEROOM_NAME_HAS_EXIST error code gets the specific same-name hint; every
        // other code falls through to the generic failure toast.
        if(code == ArgHTTPError.ErrorType.HOUSEROOM_NAME_HAS_EXIST.getErrorCode()) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.new_family_same_name));
        } else {
            ToastUtil.showShortToast(R.string.common_action_result_failure);
        }
    }

    @Override
    public void onSuccess(Britetro_SimpleRoomModel result) {
        // result must be non-null here, because getRoomID is called on it without a check.
        activity.resultRequested = true;
        activity.newRoomId = result.getRoomID();
        activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_success);
        activity.finishWithResult();
    }


}
