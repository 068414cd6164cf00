/*
 * Receives the SDK's answer to a product UI version query and emits at most one pair of
 * PackageInfo and download URL, then completes. A null URL means no download is needed or
 * possible; a URL means a newer Android package exists and the PackageInfo's version has already
 * been moved to it.
 */
package app.react.download;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.react.ReactNativeManager.PackageInfo;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.product.entity.ArgProductUIDownloadInfo;

import app.text.TextHelper;

import io.reactivex.ObservableEmitter;

public class PackageUpdateCallback implements SimpleResultCallback {

    public final ReactNativeManager manager;

    public final boolean forceUpdate;

    public final PackageInfo packageInfo;

    public final ObservableEmitter emitter;

    public PackageUpdateCallback(ReactNativeManager manager, boolean forceUpdate, PackageInfo packageInfo, ObservableEmitter emitter) {
        this.manager = manager;
        this.forceUpdate = forceUpdate;
        this.packageInfo = packageInfo;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        LogUtils.log(Log.DEBUG, "ReactNativeManager", TextHelper.concatTwoStrings(msg, ""));
        // A failure still emits a pair with no URL when there is no usable local bundle or the
        // update is forced; otherwise it only completes.
        if (TextUtils.isEmpty(packageInfo.jsBundlePath) || TextUtils.isEmpty(packageInfo.moduleName)
                || forceUpdate) {
            emitter.onNext(Pair.create(packageInfo, null));
            emitter.onComplete();
        } else {
            // ProductVersionFetcher has already emitted the cached package; only completion is due.
            emitter.onComplete();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ArgProductUIDownloadInfo downloadInfo = (ArgProductUIDownloadInfo) obj;
        // Forced queries record their start time per productId in startTimes, whatever the result.
        if (forceUpdate) {
            manager.startTimes.put(packageInfo.productId, System.currentTimeMillis());
        }
        if (downloadInfo == null) {
            LogUtils.log(Log.DEBUG, "ReactNativeManager", "没有版本可以更新");
            emitter.onNext(Pair.create(packageInfo, null));
            emitter.onComplete();
        } else {
            // An update is needed when there is no local bundle or the versions differ: local
            // "1.0.2" against remote "1.0.3" is an update, while equal versions with a bundle
            // present are not.
            boolean needUpdate = TextUtils.isEmpty(packageInfo.jsBundlePath)
                    || !TextUtils.equals(downloadInfo.getVersion(), packageInfo.version);
            // Packages whose mobile OS is not "android" never produce a URL, even when the version
            // differs.
            if (needUpdate && TextUtils.equals(downloadInfo.getMobileOS(), "android")) {
                LogUtils.log(Log.DEBUG, "ReactNativeManager", "有新版本啦", downloadInfo.getDownloadUrl());
                // The version is changed before emitting, so PackageDownloadListener names the
                // unzip folder and caches with the new version.
                packageInfo.version = downloadInfo.getVersion();
                emitter.onNext(Pair.create(packageInfo, downloadInfo.getDownloadUrl()));
            } else {
                LogUtils.log(Log.DEBUG, "ReactNativeManager", "没有版本可以更新");
                emitter.onNext(Pair.create(packageInfo, null));
            }
            emitter.onComplete();
        }
    }

}
