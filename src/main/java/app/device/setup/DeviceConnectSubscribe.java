/*
 * Performs the group reporting step of device connection and emits the device once it is done.
 * Remote controls report through reportProps even when a group string is present. Other devices
 * with a group string send it as JSON through reportRawMeshProps with their primary mesh address.
 * Devices with neither are emitted and the stream completes at once. In both reporting branches
 * the emitter goes to a callback that emits the device on success and on failure, so a failed
 * report never breaks the chain.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;

import android.text.TextUtils;

import app.device.api.ApiCallbacks;
import app.mesh.group.MeshController;
import app.text.TextHelper;
import lib.json.core.util.JsonUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class DeviceConnectSubscribe implements ObservableOnSubscribe<ArgDevice> {

    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final ArgDevice device;
    public final String groupJson;

    public DeviceConnectSubscribe(Britetro_DeviceConnectProgressViewModel viewModel, ArgDevice device, String groupJson) {
        this.viewModel = viewModel;
        this.device = device;
        this.groupJson = groupJson;
    }

    @Override
    public final void subscribe(ObservableEmitter<ArgDevice> emitter) {
        Objects.requireNonNull(viewModel);
        if (device.isRemoteControl()) {
            // remote controls report four empty groups
            HashMap map = TextHelper.newMapWithTwo("Group_1", "", "Group_2", "");
            map.put("Group_3", "");
            map.put("Group_4", "");
            MeshController.InstanceHolder.instance.reportProps(device.getDeviceId(), JsonUtils.toJson(map),
                    new ApiCallbacks.ListenerCallback<>(new ReportMeshPropsCallback(viewModel, emitter, device)));
        } else if (!TextUtils.isEmpty(groupJson)) {
            ArrayList list = TextHelper.newListWith(groupJson);
            MeshController controller = MeshController.InstanceHolder.instance;
            String deviceId = device.getDeviceId();
            String json = JsonUtils.toJson(list);
            int meshPrimaryAddress = device.getMeshPrimaryAddress();
            ApiCallbacks.ListenerCallback callbacks = new ApiCallbacks.ListenerCallback<>(new ReportRawMeshPropsCallback(viewModel, emitter, device));
            controller.meshRequest.reportRawMeshProps(deviceId, json, meshPrimaryAddress, callbacks);
        } else {
            emitter.onNext(device);
            emitter.onComplete();
        }
    }
}
