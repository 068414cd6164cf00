/*
 * Keeps a final reference to one music playback bridge module, set once in the constructor.
 */
package app.react.bridge.async;

import ai.solvovex.app.britetro.react.modules.MusicPlayBridgeModule;

public final class MusicPlayerHolder {
    public final MusicPlayBridgeModule module;

    public MusicPlayerHolder(MusicPlayBridgeModule module) {
        this.module = module;
    }
}
