/*
 * Serializes an Rx success value to JSON and passes that single string to a React Native callback.
 */
package app.react.bridge.async;

import lib.json.core.util.JsonUtils;

import com.facebook.react.bridge.Callback;

import io.reactivex.functions.Consumer;

public final class SuccessCallback implements Consumer {
    public final Callback callback;

    @Override
    public final void accept(Object data) {
        callback.invoke(new Object[]{JsonUtils.toJson(data)});
    }

    public SuccessCallback(Callback callback) {
        this.callback = callback;
    }
}
