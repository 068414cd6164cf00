/*
 * Error handler of the camera bind retry loop. Any error, including the TimeoutException that
 * WifiConfigCallback merges in at 90 s, becomes the same failure state.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import io.reactivex.functions.Consumer;

public final class ConfigFailureConsumer implements Consumer {
    public final WifiConfigCallback wifiConfigCallback;

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        // The throwable's contents are not read, so the posted state always carries code -1 and
        // the fixed message.
        wifiConfigCallback.viewModel.stateLiveData.postValue(ConfigurationState.failure(2, -1, "连接超时"));
    }

    public ConfigFailureConsumer(WifiConfigCallback wifiConfigCallback) {
        this.wifiConfigCallback = wifiConfigCallback;
    }
}
