/*
 * Builds the per-device step that reports mesh group data before the device is passed on. With an
 * empty groups string, the device is emitted and the stream completes at once. Otherwise the
 * string goes through TextHelper.newListWith and is serialized to JSON. It is then sent through
 * the mesh controller's raw props report with the device id and primary mesh address. This branch
 * emits nothing itself; the emitter is handed to MeshPropsReportCallback.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import android.text.TextUtils;

import app.device.api.ApiCallbacks;
import app.mesh.group.MeshController;
import app.text.TextHelper;
import lib.json.core.util.JsonUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Objects;

public final class BleDeviceReportSource implements ObservableOnSubscribe<ArgDevice> {

    public final Britetro_BleDeviceViewModel viewModel;
    public final String meshGroupsJson;
    public final ArgDevice device;

    public BleDeviceReportSource(Britetro_BleDeviceViewModel viewModel, String meshGroupsJson, ArgDevice device) {
        this.viewModel = viewModel;
        this.meshGroupsJson = meshGroupsJson;
        this.device = device;
    }

    @Override
    public final void subscribe(ObservableEmitter<ArgDevice> emitter) {
        // Throws NullPointerException on subscribe when the source was built without a view model.
        Objects.requireNonNull(viewModel);
        if (!TextUtils.isEmpty(meshGroupsJson)) {
            ArrayList list = TextHelper.newListWith(meshGroupsJson);
            MeshController controller = MeshController.InstanceHolder.instance;
            String deviceId = device.getDeviceId();
            String json = JsonUtils.toJson(list);
            int meshPrimaryAddress = device.getMeshPrimaryAddress();
            ApiCallbacks.ListenerCallback callbacks = new ApiCallbacks.ListenerCallback<>(new MeshPropsReportCallback(viewModel, emitter, device));
            controller.meshRequest.reportRawMeshProps(deviceId, json, meshPrimaryAddress, callbacks);
        } else {
            emitter.onNext(device);
            emitter.onComplete();
        }
    }
}
