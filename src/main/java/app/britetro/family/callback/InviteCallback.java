/*
 * Turns an invite request's lifecycle into UI on the invited-member screen. A loading dialog opens
 * at start and closes on completion, and failures show a toast chosen by error code. Success shows
 * a toast, posts a MemberChangeEvent on the default EventBus and closes the screen.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.events.MemberChangeEvent;
import ai.solvovex.app.britetro.family.Britetro_InvitedMemberActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

import org.greenrobot.eventbus.EventBus;

public class InviteCallback extends AbstractCallback {
    public final Britetro_InvitedMemberActivity activity;

    public InviteCallback(Britetro_InvitedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String message) {
        // Only codes 16032 and 1004 get hint toasts with their own messages; every other code gets
        // the generic failure toast, and the message argument is never shown.
        if (code == 16032) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.family_settings_invite_repeat));
        } else if (code == 1004) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.family_settings_invite_not_exist));
        } else {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, activity.getString(R.string.family_settings_invite_failed));
        }
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here, before any toast or event.
        Britetro_ActionResultModel resultModel = (Britetro_ActionResultModel) result;
        ToastUtil.showTypedToast(ToastUtil.ToastType.SUCCESS, activity.getString(R.string.family_settings_invite_success));
        EventBus.getDefault().post(new MemberChangeEvent());
        activity.finish();
    }
}
