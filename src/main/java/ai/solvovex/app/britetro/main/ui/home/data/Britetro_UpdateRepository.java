/*
 * Keeps one shared repository around the update data source and exposes the update fetch as a
 * Maybe carrying a Result2.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import app.device.api.CachedRepository;
import app.britetro.update.rx.ErrorMapper;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

import io.reactivex.Maybe;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;

public class Britetro_UpdateRepository extends CachedRepository {

    private static Britetro_UpdateRepository mInstance;

    /**
     * Only the first call's dataSource is kept, and arguments to later calls are ignored.
     */
    public static Britetro_UpdateRepository getInstance(Britetro_UpdateDataSource dataSource) {
        if (mInstance == null) {
            mInstance = new Britetro_UpdateRepository(dataSource);
        }
        return mInstance;
    }

    private Britetro_UpdateDataSource dataSource;

    private Britetro_UpdateRepository(Britetro_UpdateDataSource dataSource) {
        this.dataSource = dataSource;
    }


    /**
     * Wraps each emitted model with Result2.success and turns errors into a value through
     * ErrorMapper. ObservableElementAtMaybe at index 0 then takes the first item, or completes
     * empty if nothing arrives.
     */
    public Maybe<Result2<ArgUpdateModel>> fetchUpdateInfo() {
        return new ObservableElementAtMaybe<>(dataSource.fetchUpdateInfo()
                .map(Result2::success)
                .onErrorReturn((io.reactivex.functions.Function) ErrorMapper.instance), 0L);
    }
}
