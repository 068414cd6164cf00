/*
 * Consumer for the main package stream that, once that package is ready, loads a second, fixed
 * configuration package. With no bundle path it only signals failure to the manager's handler.
 * Otherwise it records the bundle path on MainApplication, marks the config package pending, and
 * starts a stream that loads local config, checks the version and downloads into "rn_files",
 * falling back to a copy of the config info on error. The result is handed on the main thread to
 * ReactInstanceStarter, and the subscription is stored with its start time under the config
 * package's task key.
 */
package app.react.download;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.react.ReactNativeManager.PackageInfo;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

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

        LogUtils.log(Log.DEBUG, "ReactNativeManager", packageInfo.toString());

        // An empty bundle path sends message 4 with arg1 -1 and an empty string, and no config
        // load is started.
        if (TextUtils.isEmpty(packageInfo.jsBundlePath)) {
            Handler handler = manager.handler;
            handler.sendMessage(handler.obtainMessage(4, -1, 0, ""));
        } else {
            MainApplication.instance.localeTag = packageInfo.jsBundlePath;
            PackageInfo configInfo = new PackageInfo("a12NHfSlBh4", "feedback");
            // The config package is marked pending before its stream starts, so the manager
            // already sees it as in flight.
            manager.pendingProducts.add(manager.getTaskKey(configInfo));
            // The flatMaps have no concurrency limit, and onErrorReturn turns any failure into a
            // fallback PackageInfo, so the subscriber's error handler is normally not reached.
            Observable observable =
                    new io.reactivex.internal.operators.observable.ObservableJust<>(configInfo)
                            .map(new LocalConfigLoader(manager))
                            .flatMap(new ProductVersionFetchMapper(manager), false, Integer.MAX_VALUE)
                            .flatMap(new PackageDownloadMapper(manager, "rn_files"), false, Integer.MAX_VALUE)
                            .onErrorReturn(new PackageInfoErrorFallbackCopy(configInfo));
            DownloadCompleteCleaner cleaner = new DownloadCompleteCleaner(manager);
            Consumer<Object> defaultConsumer = Functions.emptyConsumer();
            Action defaultAction = Functions.EMPTY_ACTION;
            // Loading and downloading run on the computation scheduler, while ReactInstanceStarter
            // receives the result on the Android main thread.
            Disposable disposable = observable.doOnNext(cleaner)
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReactInstanceStarter(manager), Functions.ON_ERROR_MISSING, defaultAction, defaultConsumer);
            // Keyed by the config package's task key with the subscription time, so the manager
            // can find and dispose this load later.
            manager.disposables.put(manager.getTaskKey(configInfo), Pair.create(disposable, System.currentTimeMillis()));
        }
    }
}
