/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react.devsupport.interfaces;

/** Developer tools (dev menu, inspector); the app runs with them turned off. */
public class DevSupportManager {
    private boolean mEnabled;

    public DevSupportManager(boolean enabled) {
        mEnabled = enabled;
    }

    public void setDevSupportEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean getDevSupportEnabled() {
        return mEnabled;
    }

    public void stopInspector() {
    }

    public void showDevOptionsDialog() {
    }
}
