/*
 * Type 0x00 payload laid out as a name-length byte, the deviceId bytes, then the key material in a
 * 32-byte slot. For example, a 4-byte ID gives a 37-byte body. RhythmFrameEncoder always sends
 * this payload with sequence 0.
 */
package app.musicplay.network;

public class NamedRhythmPayload implements RhythmPayload {
    @Override
    public byte getPayloadType() { return 0x00; }

    @Override
    public byte[] encodePayload(RhythmService service) {
        byte[] nameBytes = service.deviceId.getBytes();
        int len = 1 + nameBytes.length + 32;  // 1 = lengthByte, 32 = key material
        byte[] result = new byte[len];
        result[0] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, result, 1, nameBytes.length);
        System.arraycopy(service.randomKeyMaterial, 0, result, 1+nameBytes.length, service.randomKeyMaterial.length);
        return result;
    }
}
