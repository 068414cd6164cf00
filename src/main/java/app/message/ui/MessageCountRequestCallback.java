/*
 * Receives a message-model result from the repository and posts it to the view model's
 * messageUpdate LiveData as a Result2: failure carries the error code and message, success carries
 * the model.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterViewModel;
import ai.solvovex.app.britetro.message.data.model.Britetro_MessageModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class MessageCountRequestCallback implements SimpleResultCallback {

    public final Britetro_MessageCenterViewModel viewModel;

    public MessageCountRequestCallback(Britetro_MessageCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        viewModel.messageUpdate.postValue(Result2.failure(errorCode, errorMessage));
    }

    @Override
    public void onSuccess(Object t) {
        // The success value must be a message model; any other type fails this cast.
        Britetro_MessageModel data = (Britetro_MessageModel) t;
        viewModel.messageUpdate.postValue(Result2.success(data));
    }
}
