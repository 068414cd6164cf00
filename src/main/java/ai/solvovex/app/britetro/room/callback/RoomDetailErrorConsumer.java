/*
 * The RxJava error handler for the room device load. It logs the throwable and posts it to
 * roomDevicesLiveData as a Result2 error.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;
import app.mvvm.result.Result2;
import app.log.AppLogger;
import io.reactivex.functions.Consumer;

//Lambda Consumer
public final class RoomDetailErrorConsumer implements Consumer {
    public final Britetro_RoomDetailViewModal viewModel;

    public RoomDetailErrorConsumer(Britetro_RoomDetailViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // The value must be a Throwable, or the cast throws.
        Throwable error = (Throwable) o;
        AppLogger.log(error.toString());
        // Result2.error carries the Throwable itself, unlike the code-and-message failure posted
        // by RoomDetailDataCallback.onFailure.
        viewModel.roomDevicesLiveData.postValue(Result2.error(error));
    }
}
