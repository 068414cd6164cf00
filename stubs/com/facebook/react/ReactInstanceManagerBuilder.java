/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
    public final List<ReactPackage> mPackages = new ArrayList<>();
    public Application mApplication;
    public Activity mCurrentActivity;
    public String mJSBundleFile;
    public String mJSMainModulePath;
    public boolean mUseDeveloperSupport;
    public LifecycleState mInitialLifecycleState;

    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        mJSBundleFile = jsBundleFile;
        return this;
    }

    public ReactInstanceManager build() {
        if (mApplication == null) {
            throw new IllegalStateException("Application property has not been set with this builder");
        }
        if (mInitialLifecycleState == null) {
            throw new IllegalStateException("Initial lifecycle state was not set");
        }
        // Unlike React Native, this stub does not check that a bundle file or a main module path
        // was given before building.
        return new ReactInstanceManager(mApplication, mCurrentActivity, mPackages, mJSBundleFile,
                mJSMainModulePath, mUseDeveloperSupport, mInitialLifecycleState);
    }
}
