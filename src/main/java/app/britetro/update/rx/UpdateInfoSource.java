/*
 * Asks the data source's update manager to fetch update info when subscribed. The emitter is
 * handed to UpdateInfoCallback, so values and completion reach subscribers only through that
 * callback; subscribe itself emits nothing.
 */
package app.britetro.update.rx;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_UpdateDataSource;
import ai.solvovex.app.britetro.main.ui.home.data.UpdateInfoCallback;

import app.device.api.ApiCallbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class UpdateInfoSource implements ObservableOnSubscribe {

    public final Britetro_UpdateDataSource dataSource;

    public UpdateInfoSource(Britetro_UpdateDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        dataSource.getUpdateManager().fetchUpdateInfo(
                new ApiCallbacks.ListenerCallback<>(new UpdateInfoCallback(dataSource, emitter)));
    }
}
