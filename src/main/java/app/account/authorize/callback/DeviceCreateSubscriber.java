/*
 * Builds the device-creation request when an Observable is subscribed and hands it to the view
 * model's device registration. The request takes its network key, network id and house id from the
 * view model's netManager, and its token from the caller. A DeviceCreateCallback, adapted by
 * ApiCallbacks.ListenerCallback, connects the asynchronous result back to the subscriber's
 * emitter. Each subscription builds a new request and sends a new registration call.
 */
package app.account.authorize.callback;

import ai.solvovex.app.britetro.account.ui.authorize.Britetro_AuthorizeLoginViewModel;

import app.device.api.ApiCallbacks;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DeviceCreateSubscriber implements ObservableOnSubscribe {

    public final Britetro_AuthorizeLoginViewModel viewModel;
    public final String deviceName;
    /**
     * Token set on the request unchanged.
     */
    public final String token;

    public DeviceCreateSubscriber(Britetro_AuthorizeLoginViewModel viewModel, String deviceName, String token) {
        this.viewModel = viewModel;
        this.deviceName = deviceName;
        this.token = token;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // 以蓝牙 Mesh 方式注册设备，结果经由 emitter 发出
        ArgCreateDevice device = new ArgCreateDevice();
        device.setNodeType("1");
        device.setName(deviceName);
        // The current house must be loaded before subscribing.
        device.setNetKey(viewModel.netManager.getFloorNetKey());
        device.setNetId(viewModel.netManager.getFloorNetId());
        device.setHouseId(viewModel.netManager.currentHouseId);
        device.setToken(token);
        device.setCommonDevice(false);
        device.setMeshDevKey("YOUR_MESH_DEV_KEY");
        device.setMeshAddress("32760");
        device.setProtocolType(ArgCreateDevice.ProtocolType.BLE_MESH_TCP);
        // The adapter wraps the callback so the registration API's listener reports success or
        // failure into this subscription's emitter.
        ApiCallbacks.ListenerCallback adapter = new ApiCallbacks.ListenerCallback<>(new DeviceCreateCallback(viewModel, emitter));
        viewModel.deviceRegistration.reigsterDevice(device, adapter);
    }
}
