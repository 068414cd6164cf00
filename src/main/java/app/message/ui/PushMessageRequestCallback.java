/*
 * Receives a single push message from the repository and posts it to the view model's pushMessage
 * LiveData as a Result2: success with the message, or failure with the error code and message.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.message.entity.ArgPushMessage;

public class PushMessageRequestCallback implements SimpleResultCallback {

    public final Britetro_MessageCenterViewModel viewModel;

    public PushMessageRequestCallback(Britetro_MessageCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        viewModel.pushMessage.postValue(Result2.failure(errorCode, errorMessage));
    }

    @Override
    public void onSuccess(Object t) {
        // The success value must be a push message; any other type fails this cast.
        ArgPushMessage message = (ArgPushMessage) t;
        viewModel.pushMessage.postValue(Result2.success(message));
    }
}
