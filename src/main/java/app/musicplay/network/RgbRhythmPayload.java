/*
 * Type 0x10 payload of four bytes: the first three bytes of sourceBytes followed by lastByte.
 * sourceBytes must hold at least three bytes, and any extra bytes are ignored.
 */
package app.musicplay.network;

public class RgbRhythmPayload implements RhythmPayload {
    public byte lastByte;
    public byte[] sourceBytes;

    public RgbRhythmPayload(byte[] sourceBytes, byte lastByte) {
        this.sourceBytes = sourceBytes;
        this.lastByte = lastByte;
    }

    @Override
    public byte getPayloadType() {
        return 0x10;
    }

    @Override
    public byte[] encodePayload(RhythmService service) {
        byte[] bytes = new byte[4];
        bytes[0] = sourceBytes[0];
        bytes[1] = sourceBytes[1];
        bytes[2] = sourceBytes[2];
        bytes[3] =  lastByte;

        return bytes;
    }
}
