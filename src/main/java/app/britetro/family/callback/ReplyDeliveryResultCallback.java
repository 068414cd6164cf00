/*
 * Passes the outcome of the reply request into the view model's replyResult. It posts a Result2
 * success carrying the raw payload or a failure with code and message. postValue lets it run off
 * the main thread.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyReplyDeliveryViewModal;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class ReplyDeliveryResultCallback implements SimpleResultCallback<Object> {
    public final Britetro_FamilyReplyDeliveryViewModal viewModal;

    public ReplyDeliveryResultCallback(Britetro_FamilyReplyDeliveryViewModal viewModal) {
        this.viewModal = viewModal;
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onSuccess(Object obj) {
        this.viewModal.replyResult.postValue(Result2.success(obj));
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onFailure(int i2, String str) {
        this.viewModal.replyResult.postValue(Result2.failure(i2, str));
    }
}
