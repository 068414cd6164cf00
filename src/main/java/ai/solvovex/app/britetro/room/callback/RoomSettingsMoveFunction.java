/*
 * An RxJava mapping step that ignores its input and checks viewModel.groupReady. While the flag is
 * false, it returns an error carrying the execution_failed text. While it is true, it returns an
 * Observable that runs RoomModifySubscribe for deviceId once subscribed.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableCreate;

//Lambda Function
public final class RoomSettingsMoveFunction implements Function {
    public final Britetro_RoomSettingsViewModal viewModel;
    public final String deviceId;

    public RoomSettingsMoveFunction(Britetro_RoomSettingsViewModal viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final Object apply(Object o) {
        Observable observable;
        // DeviceRoomCheckFunction writes groupReady as the inverse of the device's need to set its
        // group. A device that needs a group change therefore fails here unless the flag is set to
        // true in between.
        if (!viewModel.groupReady) {
            Throwable error = new Throwable(viewModel.getApplication().getString(ai.star.oem.R.string.execution_failed));
            java.util.concurrent.Callable errorSupplier = Functions.justCallable(error);
            observable = new ObservableError<>(errorSupplier);
        } else {
            // The target room passed is the fixed ID "99".
            RoomModifySubscribe subscribe = new RoomModifySubscribe(viewModel, deviceId, "99");
            // ObservableCreate defers the request until subscription, so returning from apply
            // sends nothing.
            observable = new ObservableCreate<>(subscribe);
        }
        return observable;
    }
}
