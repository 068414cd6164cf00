/*
 * Completes a pending observable once product info for a device arrives, setting the device's real
 * type before emitting it. On failure the stream ends with an ArgHTTPError built from the code and
 * description.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgDeviceProductInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;

public class DeviceProductInfoCallback implements SimpleResultCallback<ArgDeviceProductInfo> {
    public final ArgDevice device;
    public final ObservableEmitter emitter;

    public DeviceProductInfoCallback(Britetro_DeviceDetailViewModel model, ArgDevice device, ObservableEmitter emitter) {
        this.device = device;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String desc) {
        emitter.onError(new ArgHTTPError(code, desc));
    }

    @Override
    public void onSuccess(ArgDeviceProductInfo productInfo) {
        // A null product info leaves deviceRealType unchanged, but the same device is still
        // emitted and the stream completed, so the chain continues with the type the device
        // already held.
        if (productInfo != null) {
            device.setDeviceRealType(productInfo.getDeviceRealType());
        }
        emitter.onNext(device);
        emitter.onComplete();
    }
}
