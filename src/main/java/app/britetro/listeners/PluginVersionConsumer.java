/*
 * Posts the plugin version text for the device detail screen to tipMessage. The text is
 * pluginVersion when non-empty, otherwise version, and an empty string when the package info is
 * null. For example, an empty pluginVersion with version "1.2" posts "1.2".
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.text.TextUtils;

public final class PluginVersionConsumer implements io.reactivex.functions.Consumer {

    public final Britetro_DeviceDetailViewModel viewModel;

    public PluginVersionConsumer(Britetro_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ReactNativeManager.PackageInfo result = (ReactNativeManager.PackageInfo) o;
        if (result == null) {
            viewModel.tipMessage.postValue("");
        } else {
            viewModel.tipMessage.postValue(TextUtils.isEmpty(result.pluginVersion) ? result.version : result.pluginVersion);
        }
    }

}
