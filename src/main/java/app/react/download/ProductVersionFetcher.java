package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.text.TextUtils;

import androidx.core.util.Pair;

import app.device.api.ApiCallbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the cached bundle when it is usable and always asks the server for the product's UI version.
 */
public final class ProductVersionFetcher implements ObservableOnSubscribe {
    public final ReactNativeManager manager;
    public final ReactNativeManager.PackageInfo packageInfo;

    public ProductVersionFetcher(ReactNativeManager reactNativeManager, ReactNativeManager.PackageInfo packageInfo) {
        this.manager = reactNativeManager;
        this.packageInfo = packageInfo;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Needs an update when there is no record or the last one is older than 30 minutes
        boolean needsUpdate = true;
        Long startTime = manager.startTimes.get(packageInfo.productId);
        // 1800000 ms is 30 minutes. A record exactly that old still counts as fresh.
        if (startTime != null && System.currentTimeMillis() - startTime.longValue() <= 1800000) {
            needsUpdate = false;
        }
        // A missing bundle path or module name, or a stale record, sends message 1 (start).
        // Otherwise the cached bundle is emitted at once with a null url.
        if (TextUtils.isEmpty(packageInfo.jsBundlePath) || TextUtils.isEmpty(packageInfo.moduleName) || needsUpdate) {
            manager.handler.sendMessage(manager.handler.obtainMessage(1));
        } else {
            emitter.onNext(Pair.create(packageInfo, null));
        }
        // The version request is made on every subscription, even when the cached bundle has
        // already been emitted.
        manager.productManager.fetchProductUIVersion(packageInfo.productId, "android",
                new ApiCallbacks.ListenerCallback<>(false,
                        new PackageUpdateCallback(manager, needsUpdate, packageInfo, emitter)));
    }
}
