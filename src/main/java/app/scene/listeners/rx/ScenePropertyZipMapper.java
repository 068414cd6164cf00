/*
 * Maps scene results to one zipped observable. It creates a property fetch for each distinct
 * product key and hands the combined answers to ChildPropertyDescriptionFiller, which fills in the
 * results' descriptions and emits the list.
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
 * RxJava Function that maps a list of ArgSceneResult into product property observables.
 */
public final class ScenePropertyZipMapper implements Function {

    public final SceneResultLoader presenter;

    public ScenePropertyZipMapper(SceneResultLoader presenter) {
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
                // The map holds one fetch per product key, so repeated keys, such as five results
                // from one product, still cause one fetch.
                if (!productObservableCache.containsKey(productKey)) {
                    ProductPropertiesEmitter emitter = new ProductPropertiesEmitter(presenter, productKey);
                    ObservableCreate observable = new ObservableCreate(emitter);
                    // subscribeOn the computation scheduler lets the per-product fetches run in
                    // parallel.
                    productObservableCache.put(productKey, observable.subscribeOn(io.reactivex.schedulers.Schedulers.computation()));
                }
            }

            // The zipped value arrives only after all fetches have answered, and HashMap order is
            // harmless because matching is by key.
            return Observable.zip(productObservableCache.values(), new ChildPropertyDescriptionFiller(results));
        } else {
            // With no results there is nothing to fetch, so a new empty list is emitted directly.
            return new ObservableJust(new ArrayList());
        }
    }
}
