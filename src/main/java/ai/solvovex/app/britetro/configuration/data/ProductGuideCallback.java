/*
 * Bridges a result callback to an RxJava emitter. A successful list is emitted once and then the
 * stream completes, while a failure's code and message are handed to TextHelper together with the
 * emitter.
 */
package ai.solvovex.app.britetro.configuration.data;

import app.text.TextHelper;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class ProductGuideCallback implements SimpleResultCallback<List<ArgProductGuide>> {

    public final Britetro_DeviceConnectDataSource source;
    public final ObservableEmitter emitter;

    public ProductGuideCallback(Britetro_DeviceConnectDataSource source, ObservableEmitter emitter) {
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String message) {
        TextHelper.emitSourceError(code, message, emitter);
    }

    @Override
    public void onSuccess(List<ArgProductGuide> result) {
        // onNext must come before onComplete, because items emitted after completion are dropped.
        emitter.onNext(result);
        emitter.onComplete();
    }

}
