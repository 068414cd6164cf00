/*
 * Turns a device copy result callback into RxJava emitter events. A non-null device is emitted and
 * the stream is completed. A null device or a failure ends the stream with an error instead.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import com.tencent.mars.xlog.Log;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class CopyDeviceCallback implements SimpleResultCallback {

    public final ObservableEmitter emitter;

    public CopyDeviceCallback(DeviceController presenter,
                               ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object data) {
        ArgDevice argDevice = (ArgDevice) data;
        if (argDevice != null) {
            emitter.onNext(argDevice);
            emitter.onComplete();
        } else {
            // Code -1 marks a success that carried no device.
            app.text.TextHelper.emitSourceError(-1, "device data is null", emitter);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.e("CopyDevice", "failed:code = %s,msg = %s", code, msg);
        // Once the subscriber has disposed, nobody is listening, so no error is emitted.
        if (!emitter.isDisposed()) {
            app.text.TextHelper.emitSourceError(code, msg, emitter);
        }
    }
}
