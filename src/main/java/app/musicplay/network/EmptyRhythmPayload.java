/*
 * Rhythm payload of type 0x01 whose body is a single zero byte.
 */
package app.musicplay.network;

public class EmptyRhythmPayload implements RhythmPayload {
    @Override
    public byte getPayloadType() { return 0x01; }

    @Override
    public byte[] encodePayload(RhythmService service) {

        return new byte[]{0x00};
    }
}
