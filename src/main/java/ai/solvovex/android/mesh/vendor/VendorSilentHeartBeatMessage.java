/*
 * Builds a silent heartbeat payload from a type and a duration for an attribute-set message with
 * opcode argument 0xF091.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VendorSilentHeartBeatMessage extends VendorSetMeshMessage {

    private static final int TYPE_SILENT_SEND = 0x02;
    private static final int TYPE_SILENT_HEART_BEAT = 0x01;
    private static final int TYPE_SILENT_ALL = 0x02;

    private int type;
    private int duration;

    public VendorSilentHeartBeatMessage(ApplicationKey appKey, int destinationAddress, int type, int duration) {
        super(appKey, destinationAddress, 0xF091);
        this.type = type;
        this.duration = duration;
    }

    public VendorSilentHeartBeatMessage(ApplicationKey appKey, int destinationAddress, int duration) {
        // Defaults the type to TYPE_SILENT_HEART_BEAT, which is 0x01.
        this(appKey, destinationAddress, TYPE_SILENT_HEART_BEAT, duration);
    }

    @Override
    public byte[] getData() {
        // The buffer holds four bytes but only three are written, so the last stays 0: type 1 and
        // duration 30 give 01 1E 00 00.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) (type & 0xFF))
                .putShort((short) duration).array();
    }
}
