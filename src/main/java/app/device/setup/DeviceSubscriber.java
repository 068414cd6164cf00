/*
 * Source for an observable that writes group properties for one device before emitting it. Remote
 * controls get four empty group keys through reportProps. Other devices with a group id get that
 * id as a one-item list through reportRawMeshProps. Devices with no group id are emitted and
 * completed at once. In the two reporting branches this method emits nothing itself and hands the
 * emitter to a callback object.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import android.text.TextUtils;

import app.mesh.group.MeshController;
import app.device.api.ApiCallbacks.ListenerCallback;
import lib.json.core.util.JsonUtils;
import app.text.TextHelper;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Objects;

public final class DeviceSubscriber implements ObservableOnSubscribe {
    public final Britetro_BleDeviceViewModel viewModel;
    public final ArgDevice device;
    public final String groupId;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Objects.requireNonNull(viewModel);
        // The remote control check comes first, so a remote control ignores groupId even when one
        // is given.
        if (device.isRemoteControl()) {
            // Remote controls report all four group slots as empty
            HashMap map = TextHelper.newTwoEntryMap("Group_1", "", "Group_2", "");
            map.put("Group_3", "");
            map.put("Group_4", "");
            MeshController.InstanceHolder.instance.reportProps(device.getDeviceId(), JsonUtils.toJson(map), new ListenerCallback<>(new MeshPropsCallback(viewModel, emitter, device)));
        } else if (!TextUtils.isEmpty(groupId)) {
            MeshController.InstanceHolder.instance.meshRequest.reportRawMeshProps(device.getDeviceId(), JsonUtils.toJson(TextHelper.newListWith(groupId)), device.getMeshPrimaryAddress(), new ListenerCallback<>(new MeshPropsReportCallback(viewModel, emitter, device)));
        } else {
            emitter.onNext(device);
            emitter.onComplete();
        }
    }

    public DeviceSubscriber(Britetro_BleDeviceViewModel britetro_bleDeviceViewModel, ArgDevice argDevice, String str) {
        this.viewModel = britetro_bleDeviceViewModel;
        this.device = argDevice;
        this.groupId = str;
    }
}
