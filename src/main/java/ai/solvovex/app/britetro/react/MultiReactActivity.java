/*
 * Shows one React Native module on a ReactNativeHost that MainApplication.cache shares by
 * moduleName, so screens of the same module reuse one JS runtime. If the host's context already
 * exists, onCreate loads the bundle at once; otherwise it registers a one-shot listener that loads
 * it once the context is initialised. loadScript adds each bundle file to the runtime only once.
 * showBundle then emits the bundle's directory URL to JS, starts the component and only then sets
 * the content view. Lifecycle, back, menu and activity-result events go to the shared
 * ReactInstanceManager.
 */
package ai.solvovex.app.britetro.react;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.akeetabone.base.BoneCompatStatusBarActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.MainPagerAdapter;
import app.device.listener.DeviceListenerManager;
import app.react.download.LoadScriptListener;
import app.react.download.ScriptLoadUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.BridgeUtil;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.dorrovo.argracesdk.ArgDeviceListener;

import java.io.File;

@Route(path = "/rn/open_multi")
public class MultiReactActivity extends BoneCompatStatusBarActivity implements DefaultHardwareBackBtnHandler {

    public RNGestureHandlerEnabledRootView rootView;
    public ReactInstanceManager reactInstanceManager;
    public ReactNativeHost reactHost;
    /**
     * Kept so onDestroy can unregister the one-shot listener if the context never finished
     * initialising while this activity lived.
     */
    private ReactInstanceManager.ReactInstanceEventListener contextListener;

    /**
     * moduleName is the cache key for the shared host, and moduleDisplayName is the component name
     * started in the root view.
     */
    @Autowired public String moduleName;
    @Autowired public String moduleDisplayName;
    @Autowired public String jsBundleFile;

    @Autowired public Bundle jsProperties;
    @Autowired public boolean useDebug = false;

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (reactInstanceManager != null) {
            ReactContext context = reactInstanceManager.getCurrentReactContext();
            if (context != null) {
                context.onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to React first, and JS may hand it back through invokeDefaultOnBackPressed.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public void onBtnClick(View view) {
        ArgDeviceListener listener = DeviceListenerManager.getInstance().deviceListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the Intent extras are in the fields before moduleName is
        // used as the cache key below.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);

        rootView = new RNGestureHandlerEnabledRootView(this);
        MainApplication application = (MainApplication) getApplication();
        // 使用缓存的 ReactNativeHost
        ReactNativeHost cachedReactHost = application.cache.get(moduleName);
        if (cachedReactHost == null) {
            cachedReactHost = new MainPagerAdapter(application, application);
            application.cache.put(moduleName, cachedReactHost);
        }
        reactHost = cachedReactHost;

        /**
         * 如果 reactInstanceManager 已经加载了,并且有 CatalystInstance 实例，则说明已经加载过JS Bundle
         * 不需要在重复加载
         */
        reactInstanceManager = reactHost.getReactInstanceManager();
        // Both conditions are needed, because creation having started does not yet mean a
        // CatalystInstance exists; in that case the else branch waits for the listener.
        if (reactInstanceManager.mHasStartedCreatingInitialContext && ScriptLoadUtil.getCatalystInstance(reactHost) != null) {
            this.loadScript(new LoadScriptListener() {
                @Override
                public void onLoadComplete(boolean loaded, String bundleFile) {
                    if (loaded) showBundle(bundleFile);
                }
            });
        } else {
            ReactInstanceManager.ReactInstanceEventListener listener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    loadScript(new LoadScriptListener() {
                        @Override
                        public void onLoadComplete(boolean loaded, String bundleFile) {
                            if (loaded) showBundle(bundleFile);
                        }
                    });
                    // Removes itself after the first initialisation, so a later context rebuild
                    // does not load and show the bundle again through this activity.
                    reactInstanceManager.mReactInstanceEventListeners.remove(this);
                }
            };
            reactInstanceManager.mReactInstanceEventListeners.add(listener);
            contextListener = listener;
            // If creation already started but no CatalystInstance was found, the listener just
            // waits and no second creation is started.
            if (!reactInstanceManager.mHasStartedCreatingInitialContext) {
                reactInstanceManager.createReactContextInBackground();
            }
        }
    }

    /**
     * The cached manager is not destroyed here, since other instances of the same module reuse it;
     * only onHostDestroy(this) is called for this activity.
     */
    @Override
    public void onDestroy() {
        if (reactInstanceManager != null) {
            if (contextListener != null) {
                // This matters when the activity closes before the context is ready; otherwise the
                // listener would later call loadScript and showBundle on a destroyed activity.
                reactInstanceManager.mReactInstanceEventListeners.remove(contextListener);
            }
            reactInstanceManager.onHostDestroy(this);
        }
        if (rootView != null) {
            // Unmounting stops the shared manager from rendering into this activity's view.
            rootView.tearDown();
            rootView.unmountReactApplication();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens React Native's developer menu, and other keys go to the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends bundleUrl on each resume so JS in the shared runtime learns which bundle
        // directory is in front again. It is skipped while bundleUrl is null or empty, as before
        // showBundle or in debug mode.
        if (reactInstanceManager != null && !TextUtils.isEmpty(bundleUrl)) {
            reactInstanceManager.getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("sm-bundle-changed", bundleUrl);
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    public void loadScript(LoadScriptListener callback) {
        // In debug mode the callback gets null, so showBundle leaves bundleUrl null and onResume
        // never sends the event.
        if (useDebug) {
            // Debug mode: nothing to load here
            callback.onLoadComplete(true, null);
            return;
        }
        ScriptType scriptType = ScriptType.FILE;
        String bundleFile = jsBundleFile;

        CatalystInstance instance = ScriptLoadUtil.getCatalystInstance(reactHost);
        if (scriptType == ScriptType.ASSET) {
            Context ctx = getApplicationContext();
            if (!ScriptLoadUtil.loadedScripts.contains(bundleFile)) {
                BridgeUtil.loadScriptFromAsset(ctx, instance, bundleFile, false);
                ScriptLoadUtil.loadedScripts.add(bundleFile);
            }
            callback.onLoadComplete(true, null);
        } else if (scriptType == ScriptType.FILE) {
            // The absolute path serves both as the dedup key in loadedScripts and as the source
            // URL given to the bridge.
            String bundleFilePath = new File(bundleFile).getAbsolutePath();
            // A path already in ScriptLoadUtil.loadedScripts is not loaded again, and new paths are added after
            // loading, so each bundle file is loaded at most once while it stays there.
            if (!ScriptLoadUtil.loadedScripts.contains(bundleFilePath)) {
                BridgeUtil.loadScriptFromFile(bundleFilePath, instance, bundleFilePath, false);
                ScriptLoadUtil.loadedScripts.add(bundleFilePath);
            }
            // The callback runs synchronously, before loadScript returns, whether or not the file
            // was just loaded.
            callback.onLoadComplete(true, bundleFilePath);
        }
    }

    /**
     * Null until showBundle runs, and read by onResume.
     */
    public String bundleUrl;
    public void showBundle(String bundleFile) {
        bundleUrl = bundleFile != null ? "file://" + bundleFile.substring(0, bundleFile.lastIndexOf(File.separator) + 1) : bundleFile;
        // Sent before the component is started in the root view.
        reactInstanceManager.getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("sm-bundle-changed", bundleUrl);
        rootView.startReactApplication(reactInstanceManager, moduleDisplayName, jsProperties);
        // The content view is set only once a bundle is shown, so the screen stays empty until the
        // load callback fires.
        setContentView(rootView);
    }

    public enum ScriptType {
        ASSET, FILE, NETWORK
    }
}
