/*
 * Turns the remote create-room outcome into the view model's createResult. Failures are posted
 * with their code and message and also logged. Successes are mapped from ArgRoomInfo to a
 * Britetro_SimpleRoomModel, the repository cache is cleared, and a GroupCreatedEvent is posted on
 * the default EventBus.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.events.GroupCreatedEvent;
import ai.solvovex.app.britetro.room.Britetro_NewRoomViewModal;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import android.util.Log;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

public class NewRoomRemoteCallback implements SimpleResultCallback<ArgRoomInfo> {
    public final Britetro_NewRoomViewModal viewModel;

    public NewRoomRemoteCallback(Britetro_NewRoomViewModal viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onFailure(int code, String msg) {
        viewModel.createResult.postValue(Result2.failure(code, msg));
        Log.d("Britetro_NewRoomViewModal", "onFailure errorCode=" + code + ", errorMsg=" + msg);
    }

    @Override
    public void onSuccess(ArgRoomInfo result) {
        Britetro_SimpleRoomModel model = new Britetro_SimpleRoomModel();
        // A null result still posts success, but with an empty model whose id and name are unset,
        // and the cache is left as it is.
        if(result != null) {
            model.setRoomID(result.getRoomId());
            model.setRoomName(result.getName());
            viewModel.repository.clearCache();
        }
        viewModel.createResult.postValue(Result2.success(model));
        // The event is posted after the LiveData update, and this happens for null results as
        // well.
        org.greenrobot.eventbus.EventBus.getDefault().post(new GroupCreatedEvent(""));
    }

}
