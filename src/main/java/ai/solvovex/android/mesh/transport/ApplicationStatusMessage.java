package ai.solvovex.android.mesh.transport;

import androidx.annotation.NonNull;

/**
 * A status received from a node; subclasses decode the parameters of mMessage.
 */
public abstract class ApplicationStatusMessage extends MeshMessage {

    protected final AccessMessage mMessage;

    public ApplicationStatusMessage(@NonNull AccessMessage message) {
        this.mMessage = message;
        this.mParameters = message.getParameters();
    }

    public abstract void parseStatusParameters();

    public int getSrc() {
        return mMessage.getSrc();
    }

    @Override
    public int getDst() {
        return mMessage.getDst();
    }
}
