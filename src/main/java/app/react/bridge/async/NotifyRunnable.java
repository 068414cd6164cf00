/*
 * Deferred task that opens a React Native panel from five stored values, the short form of the
 * extended task.
 */
package app.react.bridge.async;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.react.ReactNativeManager;

public final class NotifyRunnable implements Runnable {
    public final int level;
    public final String name;
    public final String label;
    public final int index;
    public final int typeId;

    @Override
    public final void run() {
        // The extra text is always empty and the enabled flag always false here.
        ReactNativeManager.create(MainApplication.instance).openPanel(this.typeId, this.level, this.name, this.index, this.label, "", false);
    }

    public NotifyRunnable(int typeId, int level, String name, int index, String label) {
        this.typeId = typeId;
        this.level = level;
        this.name = name;
        this.index = index;
        this.label = label;
    }
}
