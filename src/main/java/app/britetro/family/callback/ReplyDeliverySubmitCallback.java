/*
 * Handles the submit result on the reply-delivery activity, showing the loading dialog while
 * pending. On success it opens MainActivity, posts a HouseChangeEvent on the default EventBus and
 * finishes this screen. Failure and error only dismiss the loading dialog, so the user stays on
 * this screen.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.events.HouseChangeEvent;
import ai.solvovex.app.britetro.family.Britetro_FamilyReplyDeliveryActivity;
import ai.solvovex.app.britetro.main.MainActivity;

import android.content.Intent;

import app.mvvm.result.ResultListenerAdapter;

public class ReplyDeliverySubmitCallback extends ResultListenerAdapter<Object> {
    public final Britetro_FamilyReplyDeliveryActivity activity;

    public ReplyDeliverySubmitCallback(Britetro_FamilyReplyDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override // app.mvvm.result.ResultListenerAdapter
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.dismissLoadingDialog();
        // MainActivity is started first, then the event with this house id and the REPLY_DATA code
        // type is posted, and this activity finishes last.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        HouseChangeEvent houseChangeEvent = new HouseChangeEvent();
        houseChangeEvent.setHouseId(this.activity.familyId);
        houseChangeEvent.setCodeType("REPLY_DATA");
        org.greenrobot.eventbus.EventBus.getDefault().post(houseChangeEvent);
        this.activity.finish();
    }

    @Override // app.mvvm.result.ResultListenerAdapter
    public void onFailure(int errorCode, String errorMsg) {
        this.activity.dismissLoadingDialog();
    }

    @Override // app.mvvm.result.ResultListenerAdapter
    public void onError(Throwable e2) {
        this.activity.dismissLoadingDialog();
    }
}
