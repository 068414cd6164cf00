/*
 * Reports a props string for one device before passing the device on. When props is non-empty, it
 * is turned into a list by TextHelper.newListWith and serialized to JSON. It is then sent through
 * the mesh request API with the device id and primary address. The ReportRawPropsCallback receives
 * the emitter and decides what is emitted. A null or empty props string emits the device directly
 * and completes.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import app.device.api.ApiCallbacks;
import app.mesh.group.MeshController;
import app.text.TextHelper;
import lib.json.core.util.JsonUtils;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public final class MeshPropsSubscriber implements ObservableOnSubscribe {
    public final DeviceController controller;
    public final String props;
    public final ArgDevice device;

    public MeshPropsSubscriber(DeviceController controller, String props, ArgDevice device) {
        this.controller = controller;
        this.props = props;
        this.device = device;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        if (!TextUtils.isEmpty(props)) {
            ArrayList list = TextHelper.newListWith(props);
            MeshController meshController = MeshController.InstanceHolder.instance;
            String deviceId1 = device.getDeviceId();
            String json = JsonUtils.toJson(list);
            int meshPrimaryAddress = device.getMeshPrimaryAddress();
            ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(
                    new ReportRawPropsCallback(controller, observableEmitter, device));
            meshController.meshRequest.reportRawMeshProps(deviceId1, json, meshPrimaryAddress, callback);
            // Returning leaves the emitter to the callback; falling through would emit and
            // complete before the report is answered.
            return;
        }
        observableEmitter.onNext(device);
        observableEmitter.onComplete();
    }
}
