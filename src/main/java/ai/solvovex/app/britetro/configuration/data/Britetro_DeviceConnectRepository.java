/*
 * Loads a product guide list cache-first: a cache loader Observable is concatenated with the
 * remote fetch, and only the first item reaches the returned Maybe. One repository instance is
 * created lazily and keeps one data source.
 */
package ai.solvovex.app.britetro.configuration.data;

import app.device.guide.CachedGuideLoader;
import app.device.guide.ErrorMapper;
import app.device.guide.GuideCacheWriter;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import io.reactivex.Observable;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

public class Britetro_DeviceConnectRepository {

    private static Britetro_DeviceConnectRepository mInstance;

    private Britetro_DeviceConnectDataSource mDataSource = new Britetro_DeviceConnectDataSource();

    public static Britetro_DeviceConnectRepository getInstance() {
        if (mInstance == null) {
            mInstance = new Britetro_DeviceConnectRepository();
        }

        return mInstance;
    }

    public Maybe<Result2<List<ArgProductGuide>>> fetchProductGuide(int productId, String languageType) {
        // The system language is read once per call and handed to both the cache loader and the
        // cache writer.
        String systemLanguageType = ArgSessionManager.sharedInstance().systemSettings.languageType.getValue();
        CachedGuideLoader loader = new CachedGuideLoader(this, productId, languageType, systemLanguageType);
        // The remote fetch starts only after the loader completes. Its successes pass through
        // GuideCacheWriter, and its errors become an item via ErrorMapper instead of ending the
        // stream.
        Observable guides = Observable.concat(
                new ObservableCreate<>(loader),
                mDataSource.fetchProductGuide(productId, languageType)
                        .map(new GuideCacheWriter(productId, languageType, systemLanguageType))
                        .onErrorReturn(ErrorMapper.INSTANCE));
        // Index 0 keeps the first item, so if the loader emits, the remote fetch is never
        // subscribed; if nothing is emitted, the Maybe completes empty.
        return new ObservableElementAtMaybe<>(guides, 0L);
    }

}
