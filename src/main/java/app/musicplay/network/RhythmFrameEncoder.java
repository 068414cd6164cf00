/*
 * Builds one encrypted rhythm frame. A sequence number and the payload body are encrypted together
 * with AES/CBC/PKCS5Padding. The result is wrapped as 0xAA, the ciphertext length with the low
 * byte first, the payload type, the ciphertext, and a CRC-16 of the plaintext with the low byte
 * first.
 */
package app.musicplay.network;

import app.britetro.callbacks.AppUtils;
import app.home.helper.ByteUtils;
import app.util.ActivityStack;

public class RhythmFrameEncoder {
    public static byte[] encodeFrame(RhythmPayload payload, RhythmService service) {
        byte[] seq;
        // A NamedRhythmPayload always carries sequence 0 and leaves the counter unchanged. Every
        // other payload takes the current sequenceNumber and advances it, restarting at 0 once the
        // counter has wrapped negative.
        if( payload instanceof NamedRhythmPayload) seq = ByteUtils.intToBytes(0); // first always 0
        else {
            if(service.sequenceNumber < 0) service.sequenceNumber=0; //极限情况处理不可能超过int最大值
            seq = ByteUtils.intToBytes(service.sequenceNumber++);
        }
        byte[] payloadData = payload.encodePayload(service);
        byte[] plainData = new byte[seq.length + payloadData.length];

        System.arraycopy(seq, 0, plainData, 0, seq.length);
        System.arraycopy(payloadData, 0, plainData, 4, payloadData.length);

        byte[] ciphertext;
        if(service.aesKey == null) {
            // no session key yet: the initial key serves as both key and iv
            ciphertext = ActivityStack.encrypt(plainData,service.initAesKey,"AES/CBC/PKCS5Padding",service.initAesKey);
        } else {
            ciphertext = ActivityStack.encrypt(plainData,service.aesKey,"AES/CBC/PKCS5Padding",service.aesIv);
        }
        int checksum = AppUtils.crc16(plainData);  // checksum over the plaintext
        byte[] crc16 = new byte[]{(byte) (checksum & 0xFF), (byte) (checksum >> 8)};

        // Header byte, two length bytes, type byte, ciphertext and two CRC bytes. For example, 16
        // bytes of ciphertext give a 22-byte frame.
        int frameLength = 1 + 1 + 2 + ciphertext.length + 2;
        byte[] frame = new byte[frameLength];
        int index = 0;
        frame[index++] = (byte) 0xAA ;//帧头
        frame[index++] = (byte) (ciphertext.length & 0xFF) ;
        frame[index++] = (byte) (ciphertext.length >> 8); // 密文长度

        frame[index++] = payload.getPayloadType(); // 命令类型
        System.arraycopy(ciphertext, 0, frame, index, ciphertext.length);
        frame[frameLength-2] = crc16[0];
        frame[frameLength-1] = crc16[1];
 
        return frame;
    }
}
