/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react.bridge;

import android.content.Context;

/** Loads a further JS bundle into a running instance (split bundles). */
public class BridgeUtil {
    public static void loadScriptFromAsset(Context context, CatalystInstance instance, String assetName, boolean loadSynchronously) {
        String source = assetName.startsWith("assets://") ? assetName : "assets://" + assetName;
        instance.loadScriptFromAssets(context.getAssets(), source, loadSynchronously);
    }

    public static void loadScriptFromFile(String fileName, CatalystInstance instance, String sourceUrl, boolean loadSynchronously) {
        instance.loadScriptFromFile(fileName, sourceUrl, loadSynchronously);
    }
}
