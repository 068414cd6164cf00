package ai.solvovex.android.mesh.transport;

import androidx.annotation.NonNull;

/**
 * SIG Generic OnOff Status (opcode 0x8204): present state, then optionally target state and
 * remaining time.
 */
public class GenericOnOffStatus extends ApplicationStatusMessage {

    public static final int OP_CODE = 0x8204;

    private boolean presentState;

    private Boolean targetState;

    private int remainingTime;

    public GenericOnOffStatus(@NonNull AccessMessage message) {
        super(message);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        byte[] params = mMessage.getParameters();
        presentState = params[0] != 0;
        if (params.length > 2) {
            targetState = params[1] != 0;
            remainingTime = params[2] & 0xFF;
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    public boolean getPresentState() {
        return presentState;
    }

    public Boolean getTargetState() {
        return targetState;
    }

    public int getRemainingTime() {
        return remainingTime;
    }
}
