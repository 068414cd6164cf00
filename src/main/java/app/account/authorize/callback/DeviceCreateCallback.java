/*
 * Turns the outcome of a device-registration call into events on an RxJava emitter. Failures are
 * logged and then forwarded as a source error, but only while the emitter is still subscribed. A
 * success that carries a non-null ArgDevice is emitted once and then completes the stream. A null
 * device becomes an error with code -1.
 */
package app.account.authorize.callback;

import ai.solvovex.app.britetro.account.ui.authorize.Britetro_AuthorizeLoginViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

import com.dorrovo.argracesdk.utils.LogUtil;
import app.text.TextHelper;

/**
 * 创建设备回调，将结果转发给订阅者
 */
public class DeviceCreateCallback implements SimpleResultCallback {

    /**
     * Raw-typed emitter; all results, good or bad, leave through it.
     */
    public final ObservableEmitter emitter;

    public DeviceCreateCallback(Britetro_AuthorizeLoginViewModel viewModel, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        LogUtil.print(String.format("failed:code = %s,msg = %s", errorCode, errorMsg));
        // A disposed emitter means nobody listens any more, so the error is dropped rather than
        // delivered.
        if (!emitter.isDisposed()) {
            TextHelper.emitSourceError(errorCode, errorMsg, emitter);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The payload is cast without a type check, so anything other than an ArgDevice or null
        // throws here.
        ArgDevice newDevice = (ArgDevice) data;
        if (newDevice != null) {
            // 数据拉取成功，使用订阅来传递数据
            emitter.onNext(newDevice);
            // Completing right after onNext makes the stream produce exactly one device.
            emitter.onComplete();
        } else {
            TextHelper.emitSourceError(-1, "device data is null", emitter);
        }
    }
}
