/*
 * Acts as an RxJava error consumer for the device selector, turning any thrown error into a failed
 * Result2 posted to the view model's roomsLiveData so the screen can show it.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import java.util.Objects;

public final class DeviceSelectorErrorConsumer implements io.reactivex.functions.Consumer {
    public final Britetro_DeviceSelectorViewModel viewModel;

    public DeviceSelectorErrorConsumer(Britetro_DeviceSelectorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        Throwable th = (Throwable) object;
        Objects.requireNonNull(viewModel);
        // HTTP errors keep their own error code and message. Any other Throwable is reported with
        // code -1 and a fixed network-error message.
        if (th instanceof ArgHTTPError) {
            viewModel.roomsLiveData.postValue(Result2
                    .failure(
                            ((ArgHTTPError) th).getErrorCode(),
                            ((ArgHTTPError) th).getErrorMsg()
                    ));
        } else {
            viewModel.roomsLiveData.postValue(Result2
                    .failure(
                            -1,
                            "网络错误"
                    ));
        }
    }
}
