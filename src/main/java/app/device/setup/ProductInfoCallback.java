/*
 * Completes a stream step with the device model after a product UI info request. On success the
 * image URL is set from the returned picture URL, or to an empty string when the result is null.
 * On failure the model is emitted unchanged, so the stream carries on either way with exactly one
 * item.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.product.entity.ArgProductUIDownloadInfo;

import io.reactivex.ObservableEmitter;

public class ProductInfoCallback implements ArgHttpCallback<ArgProductUIDownloadInfo> {

    public final BleDeviceModel model;
    public final ObservableEmitter<? super BleDeviceModel> emitter;

    public ProductInfoCallback(Britetro_BleDeviceViewModel viewModel, BleDeviceModel model, ObservableEmitter<? super BleDeviceModel> emitter) {
        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
        emitter.onNext(model);
        emitter.onComplete();
    }

    @Override
    public void argHttpSuccessCallback(ArgProductUIDownloadInfo arg) {
        model.setImageUrl(arg != null ? arg.getPicUrl() : "");
        emitter.onNext(model);
        emitter.onComplete();
    }
}
