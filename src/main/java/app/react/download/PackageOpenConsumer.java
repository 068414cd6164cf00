/*
 * Last step of a package stream: once a PackageInfo arrives, it clears the task's bookkeeping when
 * the download finished and hands the package to the manager to open.
 */
package app.react.download;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.react.ReactNativeManager.PackageInfo;

import android.util.Log;

import app.text.TextHelper;

/**
 * 下载完成回调
 *
 */
public final class PackageOpenConsumer implements io.reactivex.functions.Consumer {
    public final ReactNativeManager manager;

    public PackageOpenConsumer(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        String taskKey = manager.getTaskKey(packageInfo);
        // Only a finished download removes this key from pendingProducts and downloadTasks; for
        // any other package both are left as they are.
        if (packageInfo.downloadComplete) {
            manager.pendingProducts.remove(taskKey);
            manager.downloadTasks.remove(taskKey);
        }
        LogUtils.log(Log.DEBUG, "ReactNativeManager", TextHelper.concatTwoStrings("openReactActivity :: ", taskKey));
        manager.onBundleReady(packageInfo);
    }
}
