/*
 * Wraps a product-guide request in an RxJava Observable and lazily holds one product manager.
 * fetchProductGuide builds a fresh ProductGuideSource from itself, the product id and the
 * language, and the returned Observable runs that source on each subscription.
 */
package ai.solvovex.app.britetro.configuration.data;

import app.device.api.ApiCallbacks;
import app.device.guide.ProductGuideSource;

import com.dorrovo.argracesdk.product.ArgProductManager;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

public class Britetro_DeviceConnectDataSource extends ApiCallbacks {

    private ArgProductManager mProductManager;

    public Observable<List<ArgProductGuide>> fetchProductGuide(int productId, String languageType) {
        ProductGuideSource source = new ProductGuideSource(this, productId, languageType);
        return new ObservableCreate<>(source);
    }

    public ArgProductManager getProductManager() {
        // The manager is created on the first call and then reused.
        if (mProductManager == null) {
            mProductManager = new ArgProductManager();
        }
        return mProductManager;
    }

}
