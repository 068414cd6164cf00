/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.debug.debugoverlay.model;

public class DebugOverlayTag {
    public final String name;

    public DebugOverlayTag(String name) {
        this.name = name;
    }
}
