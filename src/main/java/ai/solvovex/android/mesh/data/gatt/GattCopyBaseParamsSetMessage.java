/*
 * Builds the payload for the base-parameter copy command. The payload is either bytes converted
 * from a string given at construction, or a 9-byte little-endian record that getData packs from
 * the six fields when no payload was supplied.
 */
package ai.solvovex.android.mesh.data.gatt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GattCopyBaseParamsSetMessage extends GattMessage {
    private int heartbeat;

    private boolean isDoNotDisturb;

    private boolean isOnOffSwitchMode;

    private int onSpeed;

    private int onOffTime;

    private int offSpeed;

    public GattCopyBaseParamsSetMessage(String data) {
        super(LIGHT_COPY_BASE_PARAMS, data);
    }

    @Override
    public byte[] getData() {
        if (data != null) {
            return data;
        }

        // Packs the two flags into the top bits of one byte and leaves the low six bits zero. For
        // example, do-not-disturb on and switch mode off gives 0x80.
        byte otherParams = (byte) ((isDoNotDisturb ? 1 : 0) << 7 | (isOnOffSwitchMode ? 1 : 0) << 6);
        // Layout is a 4-byte heartbeat, the flag byte, on speed, a 2-byte on/off time, then off
        // speed. Each int is cut to its field width, so only its low 8 or 16 bits are sent.
        ByteBuffer buffer = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(heartbeat)
                .put(otherParams)
                .put((byte) onSpeed)
                .putShort((short) onOffTime)
                .put((byte) offSpeed);

        return buffer.array();
    }

    public GattCopyBaseParamsSetMessage(int heartbeat, boolean isDoNotDisturb, boolean isOnOffSwitchMode, int onSpeed, int onOffTime, int offSpeed) {
        // Leaves data null, so getData packs the fields instead of returning a stored payload.
        super(LIGHT_COPY_BASE_PARAMS);
        this.heartbeat = heartbeat;
        this.isDoNotDisturb = isDoNotDisturb;
        this.isOnOffSwitchMode = isOnOffSwitchMode;
        this.onSpeed = onSpeed;
        this.onOffTime = onOffTime;
        this.offSpeed = offSpeed;
    }
}
