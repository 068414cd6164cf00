/*
 * Wraps a device info update in an Observable that emits one result and then completes. On
 * subscribe, it gets a device handle by id from the repository's requester and calls
 * modifyDeviceInfo with the stored name and info. The reply returns through a
 * SuccessActionListener, which wraps the outer repository and the callback that feeds the emitter.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.SuccessActionListener;
import app.mvvm.result.SimpleResultCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DeviceInfoModifySubscriber implements ObservableOnSubscribe<Britetro_ActionResultModel> {
    public final Britetro_BleDeviceViewModel viewModel;
    public final String deviceId;
    public final String deviceName;
    public final String deviceInfo;

    public DeviceInfoModifySubscriber(Britetro_BleDeviceViewModel viewModel,
                                      String deviceId, String deviceName, String deviceInfo) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void subscribe(ObservableEmitter<Britetro_ActionResultModel> emitter) throws Exception {
        DeviceRepository2 repository = viewModel.deviceRepository;
        // A failure still emits an empty result so the stream completes
        SimpleResultCallback<Britetro_ActionResultModel> listener = new SimpleResultCallback<Britetro_ActionResultModel>() {
            @Override
            public void onSuccess(Britetro_ActionResultModel result) {
                // On success, the server's result is passed on unchanged, followed by completion.
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onFailure(int code, String message) {
                emitter.onNext(new Britetro_ActionResultModel());
                emitter.onComplete();
            }
        };
        // The request goes through the inner requester, while the outer repository goes to
        // SuccessActionListener.
        DeviceRepository repository2 = repository.requester;
        SuccessActionListener listener2 = new SuccessActionListener(repository, listener);
        // The call is made inside subscribe, so each new subscription sends a new request.
        repository2.createDeviceWithId(deviceId).modifyDeviceInfo(deviceName, deviceInfo,
                new ApiCallbacks.ListenerCallback<>(listener2));
    }
}
