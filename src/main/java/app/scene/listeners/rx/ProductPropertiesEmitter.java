/*
 * Observable source that asks the shared SceneCache's scene object for one product's properties.
 * The emitter and the product key are both handed to a PairResultCallback, which is wrapped in
 * ApiCallbacks.ListenerCallback for the fetch; this is how a property list can later be tied back
 * to its product.
 */
package app.scene.listeners.rx;

import app.device.api.ApiCallbacks;
import app.scene.cache.SceneCache;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

/**
 * ObservableOnSubscribe that fetches the properties of a product through the SceneCache.
 */
public final class ProductPropertiesEmitter implements ObservableOnSubscribe {
    public final SceneResultLoader presenter;
    public final String productKey;

    public ProductPropertiesEmitter(SceneResultLoader presenter, String productKey) {
        this.presenter = presenter;
        this.productKey = productKey;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Objects.requireNonNull(presenter);
        SceneCache sceneCache = SceneCache.Holder.instance;
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(
                new PairResultCallback(presenter, emitter, productKey));
        sceneCache.scene.fetchProductPropertys(productKey, callback);
    }
}
