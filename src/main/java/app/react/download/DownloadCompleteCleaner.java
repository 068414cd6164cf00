/*
 * Drops a finished package's task key from the manager's pendingProducts and downloadTasks maps
 * once the emitted info is marked downloadComplete.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import io.reactivex.functions.Consumer;

/**
 * Removes the bookkeeping entries of a completed download.
 */
public final class DownloadCompleteCleaner implements Consumer {
    public final ReactNativeManager manager;

    public DownloadCompleteCleaner(ReactNativeManager productCenter) {
        this.manager = productCenter;
    }

    @Override
    public final void accept(Object obj) {
        ReactNativeManager.PackageInfo packageInfo = (ReactNativeManager.PackageInfo) obj;
        String taskKey = manager.getTaskKey(packageInfo);
        // An info not marked complete leaves both maps untouched.
        if (packageInfo.downloadComplete) {
            manager.pendingProducts.remove(taskKey);
            manager.downloadTasks.remove(taskKey);
        }
    }
}
