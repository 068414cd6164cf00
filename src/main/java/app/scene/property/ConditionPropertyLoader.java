/*
 * Maps a product key to an observable that fetches that product's condition properties. Any error
 * is replaced by an empty list, and the resulting list is written into the shared cache.
 */
package app.scene.property;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConditionPropertyLoader implements Function<String, Observable<List<ArgDeviceProperty>>> {
    public final PropertyRepository repository;
    public final Map<String, List<ArgDeviceProperty>> cache;

    public ConditionPropertyLoader(PropertyRepository repository, Map<String, List<ArgDeviceProperty>> cache) {
        this.repository = repository;
        this.cache = cache;
    }

    @Override
    public Observable<List<ArgDeviceProperty>> apply(final String productKey) throws Exception {
        final SceneApiClient client = repository.client;
        ConditionPropertyFetcher fetcher = new ConditionPropertyFetcher(client, productKey);
        // The error fallback sits before doOnNext, so a failed fetch still caches an empty list
        // for that product. The stream then completes instead of erroring.
        return new ObservableCreate<>(fetcher).onErrorReturnItem(new ArrayList<ArgDeviceProperty>())
                // 失败时返回空列表，成功后更新缓存
                .doOnNext(new ConditionCacheWriter(this, productKey));
    }
}
