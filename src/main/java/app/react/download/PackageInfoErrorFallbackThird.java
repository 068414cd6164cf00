/*
 * Ignores its input and always yields the package info given at construction, so a failed step can
 * continue with the request's own info.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import io.reactivex.functions.Function;

/**
 * Returns the original package info when an error occurs.
 */
public final class PackageInfoErrorFallbackThird implements Function {
    public final ReactNativeManager.PackageInfo packageInfo;

    public PackageInfoErrorFallbackThird(ReactNativeManager.PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    @Override
    public final Object apply(Object obj) {
        return this.packageInfo;
    }
}
