/*
 * Deferred task that, when run, asks the React Native manager to open a group with an empty first
 * argument and the stored code.
 */
package app.react.bridge.async;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.react.ReactNativeManager;

public final class CodeNotifyRunnable implements Runnable {
    public final int code;

    @Override
    public final void run() {
        ReactNativeManager.create(MainApplication.instance).openGroup("", this.code);
    }

    public CodeNotifyRunnable(int code) {
        this.code = code;
    }
}
