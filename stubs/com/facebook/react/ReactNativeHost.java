/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.List;

/** Holds one ReactInstanceManager for the application, created on first use. */
public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = createReactInstanceManager();
        }
        return mReactInstanceManager;
    }

    public boolean hasInstance() {
        return mReactInstanceManager != null;
    }

    /**
     * Only the application, module path, developer-support flag, starting lifecycle state,
     * packages and bundle location reach the builder, while React Native's host also passes
     * further settings such as a JavaScript executor factory.
     */
    protected ReactInstanceManager createReactInstanceManager() {
        ReactInstanceManagerBuilder builder = new ReactInstanceManagerBuilder();
        builder.mApplication = mApplication;
        builder.mJSMainModulePath = getJSMainModuleName();
        builder.mUseDeveloperSupport = getUseDeveloperSupport();
        builder.mInitialLifecycleState = LifecycleState.BEFORE_CREATE;
        builder.mPackages.addAll(getPackages());
        String jsBundleFile = getJSBundleFile();
        builder.setJSBundleFile(jsBundleFile != null ? jsBundleFile : "assets://" + getBundleAssetName());
        return builder.build();
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    protected String getJSBundleFile() {
        return null;
    }

    protected String getBundleAssetName() {
        return "index.android.bundle";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
