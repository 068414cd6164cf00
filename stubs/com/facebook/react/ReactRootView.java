/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;

import java.util.concurrent.atomic.AtomicInteger;

/** The view a JS app renders into; starting it runs the JS app registered under the module name. */
public class ReactRootView extends FrameLayout {
    private static final AtomicInteger sNextRootViewTag = new AtomicInteger(1);
    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mAppProperties;
    private int mRootViewTag;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        // Starting an already started view just re-points it here, whereas React Native asserts
        // the view was not already attached to an instance manager.
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
            reactInstanceManager.createReactContextInBackground();
        }
        reactInstanceManager.attachRootView(this);
    }

    void runApplication(ReactContext reactContext) {
        if (mRootViewTag == 0) {
            mRootViewTag = sNextRootViewTag.getAndAdd(10);
        }
        JavaOnlyMap appParams = new JavaOnlyMap();
        appParams.putInt("rootTag", mRootViewTag);
        JavaOnlyMap initialProps = new JavaOnlyMap();
        // Values of other types, such as nested bundles, arrays or null, are dropped here, whereas
        // React Native's Arguments.fromBundle converts them.
        if (mAppProperties != null) {
            for (String key : mAppProperties.keySet()) {
                Object value = mAppProperties.get(key);
                if (value instanceof String) {
                    initialProps.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    initialProps.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    initialProps.putInt(key, (Integer) value);
                } else if (value instanceof Number) {
                    initialProps.putDouble(key, ((Number) value).doubleValue());
                }
            }
        }
        appParams.putMap("initialProps", initialProps);
        ((CatalystInstanceImpl) reactContext.getCatalystInstance())
                .callFunction("AppRegistry", "runApplication", new Object[]{mJSModuleName, appParams});
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }

    public void unmountReactApplication() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.detachRootView(this);
            ReactContext reactContext = mReactInstanceManager.getCurrentReactContext();
            if (reactContext != null && mRootViewTag != 0) {
                ((CatalystInstanceImpl) reactContext.getCatalystInstance())
                        .callFunction("AppRegistry", "unmountApplicationComponentAtRootTag", new Object[]{mRootViewTag});
            }
            mReactInstanceManager = null;
        }
        mRootViewTag = 0;
    }
}
