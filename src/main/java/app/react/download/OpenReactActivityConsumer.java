/*
 * Final step of opening a panel. It releases the pending-product and download-task entries of a
 * completed download, logs the task key, and then hands the loaded package to
 * manager.onBundleReady.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import io.reactivex.functions.Consumer;

/**
 * Clears the finished download entries and opens the React screen with the loaded package.
 */
public final class OpenReactActivityConsumer implements Consumer {
    public final ReactNativeManager manager;
    public final ReactNativeManager.PackageInfo packageInfo;

    public OpenReactActivityConsumer(ReactNativeManager reactNativeManager, ReactNativeManager.PackageInfo packageInfo) {
        this.manager = reactNativeManager;
        this.packageInfo = packageInfo;
    }

    @Override
    public final void accept(Object obj) {
        ReactNativeManager.PackageInfo loadedInfo = (ReactNativeManager.PackageInfo) obj;
        String taskKey = manager.getTaskKey(loadedInfo);
        if (loadedInfo.downloadComplete) {
            manager.pendingProducts.remove(taskKey);
            manager.downloadTasks.remove(taskKey);
        }
        com.blankj.utilcode.util.LogUtils.log(3, "ReactNativeManager", "openReactActivity :: " + taskKey);
        // deviceName and switchValue always come from the request that started the flow,
        // overriding whatever the loaded info held.
        loadedInfo.deviceName = packageInfo.deviceName;
        loadedInfo.switchValue = packageInfo.switchValue;
        manager.onBundleReady(loadedInfo);
    }
}
