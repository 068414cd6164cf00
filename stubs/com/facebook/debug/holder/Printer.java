/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.debug.holder;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;

public interface Printer {
    void logMessage(DebugOverlayTag tag, String message);
}
