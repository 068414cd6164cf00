package ai.solvovex.android.mesh.transport;

import ai.solvovex.android.mesh.ApplicationKey;

/**
 * A message encrypted with an application key. Subclasses fill mParameters in
 * assembleMessageParameters.
 */
public abstract class ApplicationMessage extends MeshMessage {

    protected final ApplicationKey mAppKey;

    public ApplicationMessage(ApplicationKey appKey) {
        this.mAppKey = appKey;
    }

    public abstract void assembleMessageParameters();

    public ApplicationKey getAppKey() {
        return mAppKey;
    }
}
