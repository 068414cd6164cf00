/*
 * When subscribed, this starts a product-guide fetch, passing only productId and productModel to
 * the data source's product manager. The result goes back through a ProductGuideCallback, which
 * holds the source and the emitter and is wrapped in ApiCallbacks.ListenerCallback. This class
 * never emits or completes anything itself.
 */
package app.device.guide;

import ai.solvovex.app.britetro.configuration.data.Britetro_DeviceConnectDataSource;
import ai.solvovex.app.britetro.configuration.data.ProductGuideCallback;

import app.device.api.ApiCallbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Fetches the product guide through the data source's product manager
 * and hands the result to the emitter.
 */
public final class ProductGuideSource implements ObservableOnSubscribe {

    public final Britetro_DeviceConnectDataSource repo;
    public final int productId;
    public final String productModel;

    public ProductGuideSource(Britetro_DeviceConnectDataSource source, int productId, String productModel) {
        this.repo = source;
        this.productId = productId;
        this.productModel = productModel;
    }

    @Override
    public final void subscribe(ObservableEmitter downstream) {
        repo.getProductManager().fetchProductGuide(productId, productModel,
                new ApiCallbacks.ListenerCallback<>(new ProductGuideCallback(repo, downstream)));
    }
}
