/*
 * Maps scene results to an observable that starts one property fetch per distinct product key. It
 * zips the answers through ChildPropertyDescFiller, which writes each result's description and
 * emits the list.
 */
package app.scene.listeners.rx;

import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Maps a list of scene results to an observable that fetches the properties of each product
 * and fills in the descriptions of the results.
 */
public final class ProductPropertyZipMapper implements Function {
    public final SceneResultLoader presenter;

    public ProductPropertyZipMapper(SceneResultLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object rawList) {
        List<ArgSceneResult> results = (List<ArgSceneResult>) rawList;

        Objects.requireNonNull(presenter);
        HashMap productObservableCache = new HashMap();
        if (!results.isEmpty()) {
            for (ArgSceneResult result : results) {
                String productKey = result.getProductKey();
                // Results sharing a product key reuse one observable, so three results spread over
                // two products cause two fetches.
                if (!productObservableCache.containsKey(productKey)) {
                    ProductPropertiesEmitter emitter = new ProductPropertiesEmitter(presenter, productKey);
                    ObservableCreate observable = new ObservableCreate(emitter);
                    // Each fetch subscribes on the computation scheduler, so fetches for different
                    // products can run at the same time.
                    productObservableCache.put(productKey, observable.subscribeOn(io.reactivex.schedulers.Schedulers.computation()));
                }
            }
            // zip emits only once every fetch has produced a value. The order of HashMap values
            // does not matter, because the filler matches by product key.
            return Observable.zip(productObservableCache.values(), new ChildPropertyDescFiller(results));
        }
        // An empty input needs no fetch and yields a just-observable of a new empty list.
        return new ObservableJust(new ArrayList());
    }
}
