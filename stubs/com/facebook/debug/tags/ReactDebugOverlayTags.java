/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.debug.tags;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;

public class ReactDebugOverlayTags {
    public static final DebugOverlayTag RN_CORE = new DebugOverlayTag("RN Core");
}
