/*
 * Deferred task that opens a React Native panel with all seven stored values, including the extra
 * text and enabled flag.
 */
package app.react.bridge.async;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.react.ReactNativeManager;

public final class ExtendedNotifyRunnable implements Runnable {
    public final int level;
    public final String name;
    public final String label;
    public final int index;
    public final int typeId;
    public final String extra;
    public final boolean enabled;

    @Override
    public final void run() {
        // Argument order here follows the constructor, type id first, not the field declaration
        // order; keep both in step when adding fields.
        ReactNativeManager.create(MainApplication.instance).openPanel(this.typeId, this.level, this.name, this.index, this.label, this.extra, this.enabled);
    }

    public ExtendedNotifyRunnable(int typeId, int level, String name, int index, String label, String extra, boolean enabled) {
        this.typeId = typeId;
        this.level = level;
        this.name = name;
        this.index = index;
        this.label = label;
        this.extra = extra;
        this.enabled = enabled;
    }
}
