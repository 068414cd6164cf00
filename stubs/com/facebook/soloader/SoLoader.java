/* Stand-in for SoLoader: it loads native (.so) libraries, and the JVM build has none to load. See README. */
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;

public class SoLoader {
    public static final boolean SYSTRACE_LIBRARY_LOADING = false;
    private static volatile Context sApplicationContext;

    public static void init(Context context, int flags) throws IOException {
        if (context == null) {
            throw new IOException("SoLoader.init needs a context");
        }
        sApplicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sApplicationContext != null;
    }
}
