/*
 * Parses a JSON string into DeviceRelativeFunctionInfo when subscribed, then emits it and
 * completes. A null parse result and any exception thrown while parsing both end in the same
 * DATA_ERROR ArgHTTPError, built from that error type's code and message.
 */
package app.device.setup;

import lib.json.core.util.JsonUtils;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DeviceInfoSubscribe implements ObservableOnSubscribe<DeviceRelativeFunctionInfo> {

    public final String json;

    public DeviceInfoSubscribe(String json) {
        this.json = json;
    }

    @Override
    public final void subscribe(ObservableEmitter<DeviceRelativeFunctionInfo> emitter) {
        try {
            DeviceRelativeFunctionInfo info = JsonUtils.fromJson(json, DeviceRelativeFunctionInfo.class);
            if (info != null) {
                emitter.onNext(info);
                emitter.onComplete();
                // Returning here keeps the fall-through error from being signalled after
                // completion.
                return;
            }
        } catch (Exception ignored) {
        }

        ArgHTTPError.ErrorType type = ArgHTTPError.ErrorType.DATA_ERROR;
        emitter.onError(new ArgHTTPError(type.getErrorCode(), type.getErrorMsg()));
    }
}
