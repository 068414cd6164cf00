package ai.solvovex.app.britetro.react;

import a.j.p.b0;
import a.j.p.j_2;
import a.j.p.o0.c.c_2;
import a.j.p.r;
import a.j.p.v0.e.d_2;
import a.j.p.y;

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
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.LifecycleState;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.dorrovo.argracesdk.ArgDeviceListener;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Builds its own React manager for each activity instead of sharing a cached one, and tears it
 * down after onDestroy.
 */
@Route(path = "/rn/open")
public class ReactActivity extends BoneCompatStatusBarActivity implements c_2 {

    public RNGestureHandlerEnabledRootView rootView;
    public r reactInstanceManager;

    @Autowired public String moduleName;
    @Autowired public String jsBundleFile;
    @Autowired public Bundle jsProperties;
    @Autowired public boolean useDebug = false;

    /**
     * Bypasses the onBackPressed override so the press goes straight to the superclass.
     */
    @Override
    public void a() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (reactInstanceManager != null) {
            ReactContext context = reactInstanceManager.f();
            if (context != null) {
                context.onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            reactInstanceManager.l();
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
        // Passing null drops any saved state, so a recreated activity starts fresh instead of
        // restoring old views.
        super.onCreate(null);
        rootView = new RNGestureHandlerEnabledRootView(this);

        ArrayList<b0> packages = new ReactPackageProvider().getReactPackages();
        y builder = new y();
        builder.e = this.getApplication();
        builder.i = this;
        builder = builder.b(jsBundleFile);
        builder.d = "index";
        builder.a_5.addAll(packages);
        builder.f = useDebug;
        builder.g = LifecycleState.RESUMED;
        reactInstanceManager = builder.a();
        rootView.startReactApplication(reactInstanceManager, moduleName, jsProperties);
        setContentView(rootView);
    }

    @Override
    public void onDestroy() {
        // The root view is unmounted before the manager is released.
        if (rootView != null) {
            rootView.tearDown();
            rootView.unmountReactApplication();
        }
        super.onDestroy();
        if (reactInstanceManager != null) {
            reactInstanceManager.m(this);
            // Tear the React instance down a little after the activity is gone
            ThreadUtils.a_5.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the task runs, 300 ms later, not when it was posted.
                    r manager = reactInstanceManager;
                    if (manager != null) {
                        // The handler behind ThreadUtils.a_5 must run this on the UI thread, or
                        // the assertion throws.
                        UiThreadUtil.assertOnUiThread();
                        int flagValue = a.j.f.b.a_2.a;
                        a.j.f.a.a.a_2 sharedInstance = a.j.f.c.a_2.a;
                        manager.s = Boolean.TRUE;
                        if (manager.j) {
                            manager.i.i(false);
                            manager.i.b();
                        }
                        manager.i();
                        if (manager.d != null) {
                            manager.d = null;
                        }
                        j_2 callbacks = manager.t;
                        Context context = manager.n;
                        // Throws if manager.t is null, which stops the rest of this teardown.
                        Objects.requireNonNull(callbacks);
                        context.getApplicationContext().unregisterComponentCallbacks(callbacks);
                        synchronized (manager.l) {
                            if (manager.m != null) {
                                manager.m.destroy();
                                manager.m = null;
                            }
                        }
                        manager.r_2 = false;
                        manager.p = null;
                        d_2 registry = d_2.a();
                        synchronized (registry) {
                            registry.b.clear();
                        }
                        manager.s = Boolean.FALSE;
                        Boolean destroying = manager.s;
                        synchronized (destroying) {
                            manager.s.notifyAll();
                        }
                    }
                }
            }, 300L);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.r();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (reactInstanceManager != null) {
            reactInstanceManager.n(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (reactInstanceManager != null) {
            reactInstanceManager.o(this, this);
        }
    }

}
