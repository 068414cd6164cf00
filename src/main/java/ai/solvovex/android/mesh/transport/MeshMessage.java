package ai.solvovex.android.mesh.transport;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A message at the access layer: an opcode, its parameters and a destination address. Each
 * message gets a process-wide id when it is created.
 */
public abstract class MeshMessage {

    private static final AtomicInteger MESSAGE_IDS = new AtomicInteger();

    private final int messageId = MESSAGE_IDS.incrementAndGet();

    protected byte[] mParameters;

    /** How many relay hops the message may take. */
    public int messageTtl = 5;

    public abstract int getOpCode();

    public int getDst() {
        return 0;
    }

    public byte[] getParameters() {
        return mParameters;
    }

    public void setMessageTtl(int messageTtl) {
        this.messageTtl = messageTtl;
    }

    public int getMessageId() {
        return messageId;
    }
}
