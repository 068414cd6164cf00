/*
 * Supplies update info as an RxJava Observable and creates the SDK update manager it hands out on
 * first request.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import app.device.api.ApiCallbacks;

import app.britetro.update.rx.UpdateInfoSource;

import com.dorrovo.argracesdk.family.ArgUpdateManager;
import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableCreate;

public class Britetro_UpdateDataSource extends ApiCallbacks {

    private ArgUpdateManager mUpdateManager;


    /**
     * Each call wraps a new UpdateInfoSource, built with this data source, in ObservableCreate.
     * The source's subscribe logic then runs again for every subscriber.
     */
    public Observable<ArgUpdateModel> fetchUpdateInfo() {
        UpdateInfoSource source = new UpdateInfoSource(this);
        return new ObservableCreate<>(source);
    }

    /**
     * Created on the first call and reused for every later call.
     */
    public ArgUpdateManager getUpdateManager() {
        if (mUpdateManager == null)
            mUpdateManager = new ArgUpdateManager();
        return mUpdateManager;
    }
}
