/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react.views.imagehelper;

import java.util.HashMap;
import java.util.Map;

/** Caches drawable ids looked up by name for JS images. */
public class ResourceDrawableIdHelper {
    private static ResourceDrawableIdHelper sResourceDrawableIdHelper;
    public final Map<String, Integer> mResourceDrawableIdMap = new HashMap<>();

    public static synchronized ResourceDrawableIdHelper getInstance() {
        if (sResourceDrawableIdHelper == null) {
            sResourceDrawableIdHelper = new ResourceDrawableIdHelper();
        }
        return sResourceDrawableIdHelper;
    }
}
