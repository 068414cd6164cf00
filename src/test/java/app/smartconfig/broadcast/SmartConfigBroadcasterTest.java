/*
 * Checks how SmartConfigBroadcaster encodes Wi-Fi credentials into multicast group addresses. Both
 * static sockets are swapped for fakes before the sender starts, so the addresses are captured and
 * nothing is sent. From one cycle of captured addresses the test rebuilds the encrypted body and
 * compares its byte sum with the announced checksum. It then decrypts the body with AES/CFB and
 * checks its layout: the SSID and the password, each prefixed by its length, then 3, the value
 * passed to startSend, and the sender's two random numbers.
 */
package app.smartconfig.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.app.Application;

import app.mesh.callback.ProvisionResultListener;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Fast-flash smartconfig: how the SSID and password ride on multicast group addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartConfigBroadcasterTest {

    @Test
    public void multicastGroupsCarryTheEncryptedCredentials() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Maps each pair index to its two bytes; a later frame for the same index overwrites the
        // earlier one, so repeated cycles are harmless.
        Map<Integer, int[]> pairs = new TreeMap<>();
        // One-element arrays let the anonymous socket write results back; -1 means the value has
        // not been seen yet.
        int[] length = {-1};
        int[] checksum = {-1};
        // Released by the first checksum frame, which the test treats as the end of one full
        // cycle.
        CountDownLatch cycle = new CountDownLatch(1);
        SmartConfigBroadcaster.multicastSocket = new MulticastSocket() {
            @Override
            public void send(DatagramPacket packet) {
                // The second octet selects the frame kind, and the third and fourth octets carry
                // data.
                byte[] group = packet.getAddress().getAddress();
                int a = group[1] & 0xFF;
                if (a == 32) {
                    length[0] = group[2] & 0xFF;
                } else if (a >= 64) {
                    pairs.put(a - 64, new int[]{group[2] & 0xFF, group[3] & 0xFF});
                } else if (a == 1) {
                    checksum[0] = group[2] & 0xFF;
                    cycle.countDown();
                }
            }
        };
        // Broadcast frames are dropped, because only the multicast groups are decoded.
        SmartConfigBroadcaster.broadcastSocket = new DatagramSocket() {
            @Override
            public void send(DatagramPacket packet) throws IOException {
            }
        };
        SmartConfigBroadcaster sender = new SmartConfigBroadcaster();
        sender.startSend("HomeWifi", "s3cret-pass", 4, new ProvisionResultListener() {
            @Override
            public void onLog(String log) {
            }

            @Override
            public void onSuccess(DeviceResultModel result) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // The test fails if no checksum frame arrives within 20 seconds; onDestroy then stops the
        // sending.
        assertTrue(cycle.await(20, TimeUnit.SECONDS));
        sender.onDestroy();

        byte[] body = new byte[length[0]];
        for (Map.Entry<Integer, int[]> pair : pairs.entrySet()) {
            body[2 * pair.getKey()] = (byte) pair.getValue()[0];
            // With an odd length the last pair has only one real byte: for length 27, pair 13
            // fills body[26] only.
            if (2 * pair.getKey() + 1 < body.length) {
                body[2 * pair.getKey() + 1] = (byte) pair.getValue()[1];
            }
        }
        // The byte sum wraps modulo 256, so it is compared unsigned with the checksum octet.
        byte sum = 0;
        for (byte b : body) {
            sum += b;
        }
        assertEquals(checksum[0], sum & 0xFF);

        // The MD5 of the fixed string serves as both the key and the IV.
        byte[] key = Md5Utils.md5Bytes("ABKFnm123##&");
        // CFB without padding keeps the ciphertext as long as the plaintext, so the announced
        // length covers the whole body.
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        byte[] plain = cipher.doFinal(body);
        // Example: "HomeWifi" gives plain[0] = 8 with the SSID in bytes 1 to 8, and plain[9] = 11
        // for the password in bytes 10 to 20, so tail = 2 + 8 + 11 = 21.
        int ssidLength = plain[0];
        assertEquals("HomeWifi", new String(plain, 1, ssidLength, StandardCharsets.UTF_8));
        int pwdLength = plain[1 + ssidLength];
        assertEquals("s3cret-pass", new String(plain, 2 + ssidLength, pwdLength, StandardCharsets.UTF_8));
        int tail = 2 + ssidLength + pwdLength;
        assertEquals(3, plain[tail]);
        assertEquals(4, plain[tail + 1]);
        // The random numbers are compared unsigned, so values above 127 still match.
        assertEquals(sender.randomNum1, plain[tail + 2] & 0xFF);
        assertEquals(sender.randomNum2, plain[tail + 3] & 0xFF);
    }
}
