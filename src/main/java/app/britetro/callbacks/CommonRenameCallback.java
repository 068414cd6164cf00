/*
 * Reacts to the outcome of a rename request from the rename screen. A loading dialog is shown on
 * start and dismissed on every outcome. Errors and failures only show a toast. Success shows a
 * toast, returns the edited name to the caller as a result extra and closes the screen. The
 * callback reads the activity's binding and dataItemType directly, so it must run while that
 * activity is alive.
 */
package app.britetro.callbacks;

import ai.solvovex.app.britetro.common.Britetro_CommonRenameActivity;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.mvvm.result.ResultListenerAdapter;

public class CommonRenameCallback extends ResultListenerAdapter<Britetro_ActionResultModel> {

    public final Britetro_CommonRenameActivity activity;

    public CommonRenameCallback(Britetro_CommonRenameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        // A thrown error shows only the generic failure text, while onFailure below shows the
        // message that came with the failure.
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        activity.dismissLoadingDialog();
        ToastUtil.showCustomToast(errorMessage,Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Britetro_ActionResultModel result) {
        activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_success);

        Intent intent = new Intent();
        // The name is read from the edit field when the success arrives, not captured when the
        // request was sent.
        String content = activity.binding.cetCommonName.getText().toString();
        int dataItemType = activity.dataItemType;
        String key;
        // The extra key follows the item type: 1 gives familyName, 2 memberName and 3 roomName,
        // while any other value, such as 0 or 4, falls through to deviceName. With type 3 and text
        // "Kitchen" the caller receives roomName=Kitchen.
        if (dataItemType == 1) {
            key = "familyName";
        } else if (dataItemType == 3) {
            key = "roomName";
        } else if (dataItemType == 2) {
            key = "memberName";
        } else {
            key = "deviceName";
        }
        intent.putExtra(key, content);
        // The result is set before finish so that the caller receives RESULT_OK together with the
        // extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
