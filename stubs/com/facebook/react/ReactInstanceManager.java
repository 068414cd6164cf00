/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates the React context (native modules of every package, the bundle loaded into the bridge),
 * starts the root views attached to it and passes the host activity's lifecycle on to it.
 */
public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    public final Context mApplicationContext;
    public final List<ReactPackage> mPackages;
    public final String mJSBundleFile;
    public final String mJSMainModulePath;
    public final boolean mUseDeveloperSupport;
    public final DevSupportManager mDevSupportManager;
    public final Object mReactContextLock = new Object();
    public final Collection<ReactInstanceEventListener> mReactInstanceEventListeners = new CopyOnWriteArrayList<>();
    public final List<ReactRootView> mAttachedRootViews = new CopyOnWriteArrayList<>();
    public MemoryPressureRouter mMemoryPressureRouter;
    public volatile ReactContext mCurrentReactContext;
    public Thread mCreateReactContextThread;
    public boolean mHasStartedCreatingInitialContext;
    public volatile Boolean mHasStartedDestroying = Boolean.FALSE;
    public Activity mCurrentActivity;
    public DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;
    public LifecycleState mLifecycleState;

    public ReactInstanceManager(Context applicationContext, Activity currentActivity, List<ReactPackage> packages,
                                String jsBundleFile, String jsMainModulePath, boolean useDeveloperSupport,
                                LifecycleState initialLifecycleState) {
        mApplicationContext = applicationContext;
        mCurrentActivity = currentActivity;
        mPackages = new ArrayList<>(packages);
        mJSBundleFile = jsBundleFile;
        mJSMainModulePath = jsMainModulePath;
        mUseDeveloperSupport = useDeveloperSupport;
        mDevSupportManager = new DevSupportManager(useDeveloperSupport);
        mLifecycleState = initialLifecycleState;
        mMemoryPressureRouter = new MemoryPressureRouter(applicationContext);
    }

    public ReactContext getCurrentReactContext() {
        synchronized (mReactContextLock) {
            return mCurrentReactContext;
        }
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        mReactInstanceEventListeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        mReactInstanceEventListeners.remove(listener);
    }

    /** Builds the context once: every package's native modules on one bridge, then the main bundle. */
    public void createReactContextInBackground() {
        // A second call returns silently in this stub, while React Native asserts that the initial
        // context is created only once.
        if (mHasStartedCreatingInitialContext) {
            return;
        }
        mHasStartedCreatingInitialContext = true;
        // The context is built synchronously on the calling thread here, while React Native builds
        // it on a background thread and reports it on the UI thread.
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        CatalystInstanceImpl catalystInstance = new CatalystInstanceImpl(modules);
        reactContext.initializeWithInstance(catalystInstance);
        // With developer support on, this stub loads no bundle at all, while React Native would
        // fetch it from the development server.
        if (!mUseDeveloperSupport && mJSBundleFile != null) {
            if (mJSBundleFile.startsWith("assets://")) {
                catalystInstance.loadScriptFromAssets(mApplicationContext.getAssets(), mJSBundleFile, false);
            } else {
                catalystInstance.loadScriptFromFile(mJSBundleFile, mJSBundleFile, false);
            }
        }
        catalystInstance.initialize();
        synchronized (mReactContextLock) {
            mCurrentReactContext = reactContext;
        }
        if (mLifecycleState == LifecycleState.RESUMED && mCurrentActivity != null) {
            reactContext.onHostResume(mCurrentActivity);
        }
        for (ReactRootView rootView : mAttachedRootViews) {
            rootView.runApplication(reactContext);
        }
        for (ReactInstanceEventListener listener : mReactInstanceEventListeners) {
            listener.onReactContextInitialized(reactContext);
        }
    }

    public void attachRootView(ReactRootView rootView) {
        mAttachedRootViews.add(rootView);
        ReactContext reactContext = getCurrentReactContext();
        if (reactContext != null) {
            rootView.runApplication(reactContext);
        }
    }

    public void detachRootView(ReactRootView rootView) {
        mAttachedRootViews.remove(rootView);
    }

    /** Gives JS the back press; with no React context yet the activity handles it itself. */
    public void onBackPressed() {
        ReactContext reactContext = mCurrentReactContext;
        if (reactContext == null) {
            if (mDefaultBackButtonImpl != null) {
                mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
            }
        } else {
            reactContext.getCatalystInstance().getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hardwareBackPress", null);
        }
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        UiThreadUtil.assertOnUiThread();
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        mCurrentActivity = activity;
        mLifecycleState = LifecycleState.RESUMED;
        ReactContext reactContext = mCurrentReactContext;
        if (reactContext != null) {
            reactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        // A pause for an activity that is not the current one is silently ignored here, whereas
        // React Native asserts that it is the current activity.
        if (activity == mCurrentActivity) {
            mDefaultBackButtonImpl = null;
            mLifecycleState = LifecycleState.BEFORE_RESUME;
            ReactContext reactContext = mCurrentReactContext;
            if (reactContext != null) {
                reactContext.onHostPause();
            }
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            moveToBeforeCreateLifecycleState();
            mCurrentActivity = null;
        }
    }

    public void moveToBeforeCreateLifecycleState() {
        ReactContext reactContext = mCurrentReactContext;
        if (reactContext != null && mLifecycleState != LifecycleState.BEFORE_CREATE) {
            if (mLifecycleState == LifecycleState.RESUMED) {
                reactContext.onHostPause();
            }
            reactContext.onHostDestroy();
        }
        mLifecycleState = LifecycleState.BEFORE_CREATE;
    }

    public void showDevOptionsDialog() {
        mDevSupportManager.showDevOptionsDialog();
    }
}
