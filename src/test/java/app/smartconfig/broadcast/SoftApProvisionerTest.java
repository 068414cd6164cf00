/*
 * Tests the static frame helpers of SoftApProvisioner. checkHeader accepts a frame only when its
 * fixed header bytes, its command byte and its reply flag all match. decodeResponse decrypts a
 * frame's AES/CBC body and gives null when the MD5 digest after the body does not match or the
 * frame is too short. deriveKeyOrIv reads the IV from the first half of a 64-hex-digit random and
 * the key from the second half.
 */
package app.smartconfig.broadcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Slow-flash (soft-AP) frames: header, digest and the keys taken from the device's random. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoftApProvisionerTest {

    @Test
    public void framesAreCheckedByHeaderCommandAndDirection() {
        // Two 0x5A bytes, then 0x01, then the command 0x02 at index 3, with 0x80 at index 4
        // marking a reply.
        byte[] reply = {0x5A, 0x5A, 0x01, 0x02, (byte) 0x80, 0, 0, 0, 0};
        assertTrue(SoftApProvisioner.checkHeader((byte) 2, reply));
        assertFalse(SoftApProvisioner.checkHeader((byte) 3, reply));
        byte[] request = reply.clone();
        // Clearing the reply flag turns the frame into a request, which checkHeader rejects.
        request[4] = 0x00;
        assertFalse(SoftApProvisioner.checkHeader((byte) 2, request));
        byte[] foreign = reply.clone();
        foreign[1] = 0x11;
        assertFalse(SoftApProvisioner.checkHeader((byte) 2, foreign));
    }

    @Test
    public void replyWhoseDigestDoesNotMatchIsDropped() throws Exception {
        // The key comes from the access point's name and is also used as the IV.
        byte[] key = SoftApProvisioner.getSecretKey("EXAMPLECO_AP_01");
        byte[] plain = "{\"Random\":\"00\"}".getBytes("UTF-8");
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                new javax.crypto.spec.IvParameterSpec(key));
        byte[] body = cipher.doFinal(plain);
        // Frame layout: a 9-byte header with the body length at index 7, then the body, then a
        // 16-byte MD5 of the plaintext; the 15-byte JSON pads to one block, giving 9 + 16 + 16 =
        // 41 bytes.
        byte[] frame = new byte[9 + body.length + 16];
        frame[7] = (byte) body.length;
        System.arraycopy(body, 0, frame, 9, body.length);
        System.arraycopy(Md5Utils.md5Bytes("{\"Random\":\"00\"}"), 0, frame, 9 + body.length, 16);
        assertEquals("{\"Random\":\"00\"}", SoftApProvisioner.decodeResponse(frame, key, key));
        // Flipping a single bit of the digest is enough to make the reply rejected.
        frame[frame.length - 1] ^= 1;
        assertNull(SoftApProvisioner.decodeResponse(frame, key, key));
        // Input shorter than the 9-byte header gives null instead of an exception.
        assertNull(SoftApProvisioner.decodeResponse(new byte[8], key, key));
    }

    @Test
    public void randomGivesIvFromItsHeadAndKeyFromItsTail() {
        // The two halves differ, so the result shows which half each derivation reads.
        String random = "00112233445566778899AABBCCDDEEFF" + "FFEEDDCCBBAA99887766554433221100";
        assertArrayEquals(new byte[]{0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99,
                (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF}, SoftApProvisioner.deriveKeyOrIv("IV", random));
        // The key's first byte is 0xFF, the first byte of the second half.
        assertEquals((byte) 0xFF, SoftApProvisioner.deriveKeyOrIv("KEY", random)[0]);
    }
}
