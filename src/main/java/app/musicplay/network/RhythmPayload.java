/*
 * Each payload supplies the frame's type byte and its plaintext body.
 */
package app.musicplay.network;

public interface RhythmPayload {
    byte getPayloadType();
    byte[] encodePayload(RhythmService service);
}
