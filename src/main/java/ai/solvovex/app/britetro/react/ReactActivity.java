/*
 * Hosts one React Native component on a ReactInstanceManager that this activity builds for itself
 * in onCreate, from ReactPackageProvider's packages and the jsBundleFile extra. Lifecycle, back,
 * menu and activity-result events go to that manager. On destroy the root view is unmounted, and
 * 300 ms later a runnable on the main handler dismantles the manager by writing its internal
 * fields directly. That runnable flags destruction, stops developer support, unregisters memory
 * callbacks, destroys the context under its lock, clears the drawable id cache and wakes waiters.
 */
package ai.solvovex.app.britetro.react;

import ai.solvovex.app.akeetabone.base.BoneCompatStatusBarActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.device.listener.DeviceListenerManager;
import app.react.download.ReactPackageProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.debug.debugoverlay.model.DebugOverlayTag;
import com.facebook.debug.holder.Printer;
import com.facebook.debug.holder.PrinterHolder;
import com.facebook.debug.tags.ReactDebugOverlayTags;
import com.facebook.react.MemoryPressureRouter;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.dorrovo.argracesdk.ArgDeviceListener;

import java.util.ArrayList;
import java.util.Objects;

@Route(path = "/rn/open")
public class ReactActivity extends BoneCompatStatusBarActivity implements DefaultHardwareBackBtnHandler {

    public RNGestureHandlerEnabledRootView rootView;
    public ReactInstanceManager reactInstanceManager;

    @Autowired public String moduleName;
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
        ARouter.getInstance().inject(this);
        // Saved state is not passed on, so the superclass restores nothing on recreation and the
        // React view is always rebuilt from the Intent extras.
        super.onCreate(null);
        rootView = new RNGestureHandlerEnabledRootView(this);

        ArrayList<ReactPackage> packages = new ReactPackageProvider().getReactPackages();
        ReactInstanceManagerBuilder builder = new ReactInstanceManagerBuilder();
        builder.mApplication = this.getApplication();
        builder.mCurrentActivity = this;
        // Reassigned because setJSBundleFile returns the builder.
        builder = builder.setJSBundleFile(jsBundleFile);
        // "index" is the entry module path that developer support uses.
        builder.mJSMainModulePath = "index";
        builder.mPackages.addAll(packages);
        builder.mUseDeveloperSupport = useDebug;
        // The manager begins in the RESUMED state instead of waiting for onHostResume.
        builder.mInitialLifecycleState = LifecycleState.RESUMED;
        reactInstanceManager = builder.build();
        // The component name comes from the "moduleName" extra, and jsProperties become its
        // initial props.
        rootView.startReactApplication(reactInstanceManager, moduleName, jsProperties);
        setContentView(rootView);
    }

    @Override
    public void onDestroy() {
        // The root view is unmounted first, so the manager no longer renders into it when
        // onHostDestroy detaches the activity.
        if (rootView != null) {
            rootView.tearDown();
            rootView.unmountReactApplication();
        }
        super.onDestroy();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
            // Tear the React instance down a little after the activity is gone
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the runnable fires; nothing in this class nulls it, so
                    // it is the manager built in onCreate.
                    ReactInstanceManager manager = reactInstanceManager;
                    if (manager != null) {
                        // The handler behind ThreadUtils.getMainHandler() must run this on the UI thread, or
                        // the assertion throws.
                        UiThreadUtil.assertOnUiThread();
                        DebugOverlayTag flagValue = ReactDebugOverlayTags.RN_CORE;
                        Printer sharedInstance = PrinterHolder.getPrinter();
                        // Marks destruction as in progress for the whole teardown; it is reset to
                        // FALSE near the end.
                        manager.mHasStartedDestroying = Boolean.TRUE;
                        // Developer support is switched off and its inspector stopped only when
                        // the manager was built with useDebug true.
                        if (manager.mUseDeveloperSupport) {
                            manager.mDevSupportManager.setDevSupportEnabled(false);
                            manager.mDevSupportManager.stopInspector();
                        }
                        manager.moveToBeforeCreateLifecycleState();
                        // Only the reference is dropped here; the thread itself is not stopped.
                        if (manager.mCreateReactContextThread != null) {
                            manager.mCreateReactContextThread = null;
                        }
                        MemoryPressureRouter callbacks = manager.mMemoryPressureRouter;
                        Context context = manager.mApplicationContext;
                        // Throws if manager.mMemoryPressureRouter is null, which stops the rest of this teardown.
                        Objects.requireNonNull(callbacks);
                        // Unregistering stops the application from reaching this manager through
                        // memory callbacks after teardown.
                        context.getApplicationContext().unregisterComponentCallbacks(callbacks);
                        // The context is destroyed and cleared under mReactContextLock, so code
                        // holding that lock never sees it half destroyed.
                        synchronized (manager.mReactContextLock) {
                            if (manager.mCurrentReactContext != null) {
                                manager.mCurrentReactContext.destroy();
                                manager.mCurrentReactContext = null;
                            }
                        }
                        // The reset lets this manager create a context again, and clearing
                        // mCurrentActivity releases the activity.
                        manager.mHasStartedCreatingInitialContext = false;
                        manager.mCurrentActivity = null;
                        ResourceDrawableIdHelper registry = ResourceDrawableIdHelper.getInstance();
                        synchronized (registry) {
                            // Clears the shared drawable id cache under the registry's own
                            // monitor.
                            registry.mResourceDrawableIdMap.clear();
                        }
                        manager.mHasStartedDestroying = Boolean.FALSE;
                        Boolean destroying = manager.mHasStartedDestroying;
                        // notifyAll needs the monitor of the object it is called on; the lock is
                        // the Boolean now held, Boolean.FALSE, which wakes threads waiting on that
                        // same object.
                        synchronized (destroying) {
                            manager.mHasStartedDestroying.notifyAll();
                        }
                    }
                }
            }, 300L);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React Native developer menu when a manager exists.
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

        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

}
