/*
 * Adapts the SDK's callback-based fetch of a product's condition properties into an RxJava source.
 * Each subscription starts one request for the stored product key. The reply becomes either one
 * list followed by completion, or an error.
 */
package app.scene.property;

import app.device.api.ApiCallbacks;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.scene.ArgSceneManager;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ConditionPropertyFetcher implements ObservableOnSubscribe<List<ArgDeviceProperty>> {

    public final SceneApiClient client;
    public final String productKey;

    public ConditionPropertyFetcher(SceneApiClient client, String productKey) {
        this.client = client;
        this.productKey = productKey;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ArgDeviceProperty>> emitter) throws Exception {
        ArgSceneManager.getInstance().fetchProductConditionPropertys(productKey, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<List<ArgDeviceProperty>>() {
            @Override
            public void onFailure(int code, String msg) {
                // The SDK's code and message are wrapped in an ArgHTTPError, which is set as the
                // cause of a plain Throwable.
                emitter.onError(new Throwable(new ArgHTTPError(code, msg)));
            }

            @Override
            public void onSuccess(final List<ArgDeviceProperty> ls) {
                // One list per request, then the stream completes.
                emitter.onNext(ls);
                emitter.onComplete();
            }
        }));
    }
}
