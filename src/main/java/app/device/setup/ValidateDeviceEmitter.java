/*
 * Adapts a result callback to an RxJava emitter for a list request. Success emits the list once
 * and completes. Failure signals an ArgHTTPError built from the code and message, so the code
 * reaches the subscriber's error handler.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

public class ValidateDeviceEmitter implements SimpleResultCallback {
        public final ObservableEmitter emitter;

        public ValidateDeviceEmitter(Britetro_ValidateDeviceViewModel britetro_ValidateDeviceViewModel, ObservableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override // app.mvvm.result.SimpleResultCallback
        public void onFailure(int i, String str) {
            this.emitter.onError(new ArgHTTPError(i, str));
        }

        @Override // app.mvvm.result.SimpleResultCallback
        public void onSuccess(Object obj) {
            List list = (List) obj;
            // A null list becomes an empty one, because RxJava 2 rejects null in onNext.
            // Subscribers therefore always receive a list, possibly empty.
            if (list == null) {
                list = Collections.emptyList();
            }
            this.emitter.onNext(list);
            this.emitter.onComplete();
        }
    }
