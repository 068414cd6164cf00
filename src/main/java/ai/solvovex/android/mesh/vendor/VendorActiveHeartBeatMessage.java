/*
 * Builds a fixed five-byte heartbeat payload from three preset fields for an attribute-set message
 * whose constructor passes the opcode argument 0xF090.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VendorActiveHeartBeatMessage extends VendorSetMeshMessage {

    private int duration = 60;
    private int time = 0x01;
    private int offset = 60;

    public VendorActiveHeartBeatMessage(ApplicationKey appKey, int destinationAddress) {
        super(appKey, destinationAddress, 0xF090);
    }

    @Override
    public byte[] getData() {
        // The little-endian layout is duration (2 bytes), time (1), offset (2), so the defaults
        // give 3C 00 01 3C 00.
        return ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN)
                        .putShort((short) duration)
                        .put((byte) (time & 0xFF))
                        .putShort((short) offset).array();
    }
}
