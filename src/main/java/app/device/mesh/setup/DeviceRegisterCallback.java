/*
 * Continues mesh device setup once provisioning returns the device's reply. It stores that reply
 * on the controller and rejects firmware that fails the controller's version check. It then runs
 * an RxJava chain: DeviceCreateSubscriber, DeviceReportMapper with the mesh state, then
 * TimeZoneMapper. The chain retries through the controller's retry function, works on a single
 * background thread and delivers to RegisterDeviceObserver on the main thread. A provisioning
 * failure is reported with code -1 as a timeout.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;
import ai.star.oem.R;

import app.device.mesh.provision.ProvisionListener;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.observable.ObservableCreate;

public class DeviceRegisterCallback implements ProvisionListener {

  public final DeviceController presenter;
  public final BleDeviceModel model;

  public DeviceRegisterCallback(DeviceController presenter, BleDeviceModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  @Override public void onComplete(boolean connected) {

  }

  @Override public void onSuccess(BleDeviceModel device, DeviceResultModel deviceModel) {
    // Stored first because the fields read below, and RegisterDeviceObserver later, read it back
    // from the controller.
    presenter.deviceResult = deviceModel;

    // Curtain mode is updated before the version check, so it is set even when the firmware is
    // then rejected.
    presenter.updateCurtainMode(deviceModel.getVersion());
    if (!presenter.isVersionAtLeast(deviceModel.getVersion())) {
      presenter.reportError(16,
          presenter.context.getString(R.string.error_device_firmware_not_support));
      return;
    }
    String randomCode = presenter.deviceResult.getRandom();
    String nodeType = presenter.deviceResult.getNodeType();
    String productKey = presenter.deviceResult.getDeviceId();
    String deviceSecret = presenter.deviceResult.getDeviceKey();
    String macAddress = presenter.deviceResult.getMac();
    String gatewayAddress = presenter.deviceResult.getMeshAddress();
    String state = presenter.deviceResult.getMeshDeviceStatus();
    String meshVersion = presenter.deviceResult.getVersion();
    ArgCreateDevice.ProtocolType protocolType =
        presenter.deviceResult.getProtocolType();
    String protocolTypeStr = presenter.deviceResult.getProtocolTypeStr();
    // Caches the mesh version, keyed by the value of getDeviceId.
    presenter.cache.put(productKey, meshVersion);
    RegisterDeviceObserver observer = new RegisterDeviceObserver(presenter, model);
    DeviceCreateSubscriber subscriber =
        new DeviceCreateSubscriber(presenter, model, nodeType, randomCode, productKey,
            deviceSecret, macAddress, gatewayAddress, meshVersion, protocolType, protocolTypeStr);
    // Passing false and Integer.MAX_VALUE behaves like plain flatMap: an error ends the stream at
    // once, and the number of inner streams is not limited.
    new ObservableCreate<>(subscriber)
        .flatMap(new DeviceReportMapper(presenter, state), false, Integer.MAX_VALUE)
        .flatMap(new TimeZoneMapper(presenter), false, Integer.MAX_VALUE)
        .retryWhen(new DeviceController.RetryWhenFunction(presenter))
        .subscribeOn(io.reactivex.schedulers.Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override public void onFailure(BleDeviceModel device) {
    presenter.reportError(-1, "timeout");
  }
}
