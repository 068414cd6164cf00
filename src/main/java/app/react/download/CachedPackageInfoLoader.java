/*
 * Swaps an incoming package info for the copy stored as JSON in the "rn_config" preferences under
 * its task key. The store is created on first use. When no entry exists, or the stored JSON fails
 * to parse, the stream keeps the original object.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import app.storage.prefs.PreferenceStore;

import io.reactivex.functions.Function;

/**
 * Replaces the package info with the locally cached one, if present.
 */
public final class CachedPackageInfoLoader implements Function {
    public final ReactNativeManager manager;

    public CachedPackageInfoLoader(ReactNativeManager productCenter) {
        this.manager = productCenter;
    }

    @Override
    public final Object apply(Object obj) {
        ReactNativeManager.PackageInfo packageInfo = (ReactNativeManager.PackageInfo) obj;
        // The store is built lazily on the manager and is shared by every later lookup.
        if (manager.configCache == null) {
            manager.configCache = new PreferenceStore(manager.application, "rn_config");
        }
        String cachedJson = manager.configCache.getStringOrDefault(manager.getTaskKey(packageInfo), null);
        if (cachedJson != null) {
            try {
                return com.blankj.utilcode.util.GsonUtils.fromJson(cachedJson, ReactNativeManager.PackageInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return packageInfo;
    }
}
