/*
 * Runs when the React context behind the holder's host becomes ready. It loads the package's JS
 * bundle into that context's catalyst instance and then unregisters itself, so each registration
 * fires once. A static set in ScriptLoadUtil records the scripts already loaded, and a bundle
 * found there is not loaded again. An empty bundle path loads nothing, but the listener is still
 * removed.
 */
package app.react.download;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.react.MultiReactActivity;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.BridgeUtil;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

import java.io.File;

/**
 * 在 ReactContext 就绪后加载产品的 bundle
 */
public class ReactBundleLoadListener implements ReactInstanceManager.ReactInstanceEventListener {
    public final ReactHostHolder holder;
    public final ReactNativeManager.PackageInfo packageInfo;

    public ReactBundleLoadListener(ReactHostHolder holder, ReactNativeManager.PackageInfo packageInfo) {
        this.holder = holder;
        this.packageInfo = packageInfo;
    }

    @Override
    public void onReactContextInitialized(ReactContext reactContext) {
        // The type is fixed to FILE here, so the file branch below is the one taken.
        MultiReactActivity.ScriptType type = MultiReactActivity.ScriptType.FILE;
        String jsBundlePath = packageInfo.jsBundlePath;
        // 加载 bundle，已加载过的脚本记录在 ScriptLoadUtil.loadedScripts 中，不重复加载
        if (!TextUtils.isEmpty(jsBundlePath)) {
            CatalystInstance instance = ScriptLoadUtil.getCatalystInstance(holder.reactInstanceManager);
            if (type == MultiReactActivity.ScriptType.ASSET) {
                MainApplication application = MainApplication.instance;
                if (!ScriptLoadUtil.loadedScripts.contains(jsBundlePath)) {
                    BridgeUtil.loadScriptFromAsset(application, instance, jsBundlePath, false);
                    ScriptLoadUtil.loadedScripts.add(jsBundlePath);
                }
            } else if (type == MultiReactActivity.ScriptType.FILE) {
                // The absolute path is used as the key in loadedScripts, so a relative path and
                // its absolute form share one entry.
                String absolutePath = new File(jsBundlePath).getAbsolutePath();
                if (!ScriptLoadUtil.loadedScripts.contains(absolutePath)) {
                    // The absolute path serves as both the file to read and the script's source
                    // URL.
                    BridgeUtil.loadScriptFromFile(absolutePath, instance, absolutePath, false);
                    ScriptLoadUtil.loadedScripts.add(absolutePath);
                }
            }
        }
        // 移除监听器
        this.holder.reactInstanceManager.getReactInstanceManager().mReactInstanceEventListeners.remove(this);
    }
}
