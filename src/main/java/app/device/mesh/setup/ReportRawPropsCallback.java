/*
 * Turns a raw mesh property report callback into RxJava emitter events. It always emits the device
 * given at construction and completes, so a failed report only leaves a log line and the chain
 * goes on.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import com.tencent.mars.xlog.Log;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class ReportRawPropsCallback implements SimpleResultCallback<Object> {

    public final ObservableEmitter emitter;
    public final ArgDevice device;

    public ReportRawPropsCallback(DeviceController presenter,
                                  ObservableEmitter emitter,
                                  ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onSuccess(Object data) {
        // 总是返回成功
        emitter.onNext(device);
        emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failure is logged before the device is still emitted, so the failure is not lost.
        Log.e("CopyDevice", "reportRawMeshProps failed code:%s,msg:%s", code, msg);
        // 总是返回成功
        emitter.onNext(device);
        emitter.onComplete();
    }
}
