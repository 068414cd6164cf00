/*
 * Type 0x10 payload whose body is the byte array given to the constructor; encodePayload returns
 * that same array, not a copy.
 */
package app.musicplay.network;

public class RawRhythmPayload implements RhythmPayload {
    public byte[] data;
    
    public RawRhythmPayload(byte[] data) {
        this.data = data;
    }
    
    @Override
    public byte getPayloadType() {
        return 0x10;
    }

    @Override
    public byte[] encodePayload(RhythmService service) {
        return this.data;
    }
}
