/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.util.Collection;

public interface CatalystInstance {
    void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously);

    void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);

    <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface);

    NativeModule getNativeModule(String moduleName);

    Collection<NativeModule> getNativeModules();

    void destroy();

    boolean isDestroyed();
}
