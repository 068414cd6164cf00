/*
 * Deferred task that opens a React Native package by name, converting the bridge parameter map
 * into the manager's own form when it runs.
 */
package app.react.bridge.async;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import app.core.modules.main.util.ParamsConverter;

import com.facebook.react.bridge.ReadableMap;

public final class PackageInfoRunnable implements Runnable {
    public final String packageName;
    public final ReadableMap params;

    @Override
    public final void run() {
        ReactNativeManager manager = ReactNativeManager.create(MainApplication.instance);
        ReactNativeManager.PackageInfo info = new ReactNativeManager.PackageInfo(this.packageName, "");
        // Conversion happens on each run, not in the constructor, so the map is read when the task
        // executes.
        info.params = ParamsConverter.convert(this.params);
        // Params are set on the info before this call, because open receives that same
        // object.
        manager.open(info, false);
    }

    public PackageInfoRunnable(String packageName, ReadableMap params) {
        this.packageName = packageName;
        this.params = params;
    }
}
