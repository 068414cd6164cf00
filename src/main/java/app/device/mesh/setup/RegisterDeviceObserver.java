/*
 * Receives the outcome of the device registration chain. On success it copies the mesh address,
 * MAC, id and serial onto the BLE model and stops the pending mesh request. It then stores the
 * device by id, sets the controller to stage 1, reports stage 2 and disconnects the BLE mesh link.
 * MeshStatusCallback treats that disconnect in stage 1 as the cue for the next setup step. On
 * error it reports code -1 with the throwable's message.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import app.text.TextHelper;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegisterDeviceObserver implements Observer<ArgDevice> {

  public final DeviceController presenter;
  public final BleDeviceModel model;

  public RegisterDeviceObserver(DeviceController presenter, BleDeviceModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  @Override public void onSubscribe(Disposable d) {
    // Handing the disposable to the controller lets it cancel the registration chain.
    if (presenter.disposableCallback != null) {
      presenter.disposableCallback.accept(d);
    }
  }

  @Override public void onNext(ArgDevice device) {
    if (device != null) {
      app.log.AppLogger.log(com.blankj.utilcode.util.GsonUtils.toJson(device));
    }
    // The mesh address comes from the provisioning reply stored by DeviceRegisterCallback, not
    // from the emitted device, and it is parsed with parseIntSafe.
    model.setMeshPrimaryAddress(AppUtils.parseIntSafe(presenter.deviceResult.getMeshAddress()));
    model.setMac(device.getMac());
    model.setDeviceId(device.getPlaceHolderId());
    model.setMeshUUID(device.getSn());
    presenter.logMessage("config success");
    presenter.cancelMeshRequest();
    presenter.devicesByKey.put(device.getDeviceId(), device);
    // The stage must be 1 before the disconnect below, or MeshStatusCallback will not advance
    // setup.
    presenter.stage = 1;
    presenter.notifyStage(2);
    BleMeshController.getInstance().disconnect();
  }

  @Override public void onError(Throwable e) {
    app.log.AppLogger.log(
        TextHelper.newBuilderWithString("registerDevice failed: ")
            .append(e.getMessage())
            .toString());
    presenter.reportError(-1, e.getMessage());
  }

  @Override public void onComplete() {

  }
}
