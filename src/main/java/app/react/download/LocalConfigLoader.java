/*
 * Looks up the package config saved under the request's task key. When that config names both a
 * bundle path and a module, the saved object is returned instead of the request. All
 * request-specific details (product, device, scene, room, group, display and update flags, params
 * and index page) are copied from the request onto it. Only the remaining fields, such as the
 * bundle path and module name, come from storage. Otherwise the request passes through unchanged.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.text.TextUtils;

import io.reactivex.functions.Function;

/**
 * Uses the locally saved package config when it has a bundle path and module name,
 * keeping the request's device and scene details.
 */
public class LocalConfigLoader implements Function<ReactNativeManager.PackageInfo, ReactNativeManager.PackageInfo> {
    public final ReactNativeManager manager;

    public LocalConfigLoader(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override
    public ReactNativeManager.PackageInfo apply(ReactNativeManager.PackageInfo packageInfo) throws Exception {
        // A missing key yields null, meaning nothing was saved for this task.
        String defaultValue = null;
        String config = ReactNativeManager.getConfigCache(manager).getStringOrDefault(manager.getTaskKey(packageInfo),
                defaultValue);
        if (config != null) {
            com.blankj.utilcode.util.LogUtils.d("本地保存的配置", config);
            // A malformed stored string makes fromJson throw, and apply passes that exception on
            // to the stream.
            ReactNativeManager.PackageInfo serverInfo = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(config,
                    ReactNativeManager.PackageInfo.class);
            // Both fields must be non-empty; a saved config missing either one is ignored in
            // favour of the request.
            if (!TextUtils.isEmpty(serverInfo.jsBundlePath) &&
                    !TextUtils.isEmpty(serverInfo.moduleName)) {
                serverInfo.productId = packageInfo.productId;
                serverInfo.deviceId = packageInfo.deviceId;
                serverInfo.virtual = packageInfo.virtual;
                serverInfo.mac = packageInfo.mac;
                serverInfo.devicekey = packageInfo.devicekey;
                serverInfo.sceneId = packageInfo.sceneId;
                serverInfo.sceneType = packageInfo.sceneType;
                serverInfo.roomId = packageInfo.roomId;
                serverInfo.roomControlType = packageInfo.roomControlType;
                serverInfo.groupId = packageInfo.groupId;
                serverInfo.groupAddress = packageInfo.groupAddress;
                serverInfo.groupType = packageInfo.groupType;
                serverInfo.groupName = packageInfo.groupName;
                serverInfo.isFirstTime = packageInfo.isFirstTime;
                serverInfo.deviceName = packageInfo.deviceName;
                serverInfo.switchValue = packageInfo.switchValue;
                serverInfo.params = packageInfo.params;
                serverInfo.indexPage = packageInfo.indexPage;
                serverInfo.isForceUpdate = packageInfo.isForceUpdate;
                serverInfo.isSelfLearningScene = packageInfo.isSelfLearningScene;

                // The parsed saved object is the one mutated and returned; the incoming request
                // object is left as it was.
                return serverInfo;
            }
        }
        return packageInfo;
    }

}
