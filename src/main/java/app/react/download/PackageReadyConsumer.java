package app.react.download;

import a.f.a.b.LogUtils;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.react.ReactNativeManager.PackageInfo;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import h.a.Observable;
import h.a.p.a.AndroidSchedulers;
import h.a.q.Disposable;
import h.a.r.Action;
import h.a.r.Consumer;
import h.a.s.b.Functions;
import h.a.u.Schedulers;

/**
 * 下载完成回调
 */
public final class PackageReadyConsumer implements Consumer {
    public final ReactNativeManager manager;

    public PackageReadyConsumer(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        String taskKey = manager.getTaskKey(packageInfo);
        if (packageInfo.downloadComplete) {
            manager.pendingProducts.remove(taskKey);
            manager.downloadTasks.remove(taskKey);
        }

        LogUtils.f(Log.DEBUG, "ReactNativeManager", packageInfo.toString());

        if (TextUtils.isEmpty(packageInfo.jsBundlePath)) {
            Handler handler = manager.handler;
            handler.sendMessage(handler.obtainMessage(4, -1, 0, ""));
        } else {
            MainApplication.instance.localeTag = packageInfo.jsBundlePath;
            PackageInfo configInfo = new PackageInfo("a12NHfSlBh4", "feedback");
            manager.pendingProducts.add(manager.getTaskKey(configInfo));
            Observable observable =
                    new h.a.s.e.b.r<>(configInfo)
                            .n(new LocalConfigLoader(manager))
                            .i(new ProductVersionFetchMapper(manager), false, Integer.MAX_VALUE)
                            .i(new PackageDownloadMapper(manager, "rn_files"), false, Integer.MAX_VALUE)
                            .q(new PackageInfoErrorFallbackCopy(configInfo));
            DownloadCompleteCleaner cleaner = new DownloadCompleteCleaner(manager);
            Consumer<Object> defaultConsumer = Functions.d;
            Action defaultAction = Functions.c;
            Disposable disposable = observable.h(cleaner, defaultConsumer, defaultAction, defaultAction)
                    .x(Schedulers.b).o(AndroidSchedulers.mainThread())
                    .v(new ReactInstanceStarter(manager), Functions.e, defaultAction, defaultConsumer);
            manager.disposables.put(manager.getTaskKey(configInfo), Pair.create(disposable, System.currentTimeMillis()));
        }
    }
}
