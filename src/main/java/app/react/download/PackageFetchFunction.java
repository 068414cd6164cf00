/*
 * Turns a pair of PackageInfo and a string (the download URL in the pairs PackageUpdateCallback
 * emits) into an Observable that runs BundleDownloader for that pair; nothing starts until
 * something subscribes.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.react.ReactNativeManager.PackageInfo;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * 下载资源 map
 *
 */
public class PackageFetchFunction implements Function {
    public final ReactNativeManager manager;

    public PackageFetchFunction(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override
    public Object apply(Object args) throws Exception {
        Pair<PackageInfo, String> pair = (Pair<PackageInfo, String>) args;
        // ObservableCreate calls BundleDownloader once per subscriber, so each subscription starts
        // its own fetch.
        return new ObservableCreate<>(new BundleDownloader(this, pair));
    }
}
