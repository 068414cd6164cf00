package app.smartconfig.broadcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.mesh.callback.ProvisionResultListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import landevices.WifiDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

/** Slow-flash (soft-AP) pairing: the app hands the router's credentials to a device's hotspot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoftApProvisionerTest {

    /** The phone has joined the device hotspot; its DHCP network is this machine. */
    static Context joinHotspot(String hotspot) {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(hotspot);
        shadowOf(info).setBSSID("02:00:00:aa:bb:cc");
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007F;
        dhcp.netmask = 0xFFFFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        return context;
    }

    @Test
    public void slowFlashHandsCredentialsToTheDevice() throws Exception {
        Context context = joinHotspot("EXAMPLECO_AP_01");
        try (WifiDevice device = new WifiDevice("EXAMPLECO_AP_01", "dev-0001", "pk-light")) {
            SoftApProvisioner controller = new SoftApProvisioner(context);
            CountDownLatch done = new CountDownLatch(1);
            DeviceResultModel[] paired = new DeviceResultModel[1];
            controller.startSend("HomeWifi", "s3cret-pass", 0, new ProvisionResultListener() {
                @Override
                public void onLog(String log) {
                }

                @Override
                public void onSuccess(DeviceResultModel result) {
                    paired[0] = result;
                    done.countDown();
                }

                @Override
                public void onFailed(int code, String msg) {
                    done.countDown();
                }
            });
            assertTrue(done.await(30, TimeUnit.SECONDS));
            assertEquals("dev-0001", paired[0].getDeviceId());
            assertEquals("pk-light", paired[0].getProductKey());
            assertEquals("HomeWifi", device.ssid);
            assertEquals("s3cret-pass", device.password);
            controller.onDestroy();
        }
    }

    @Test
    public void framesAreCheckedByHeaderCommandAndDirection() {
        byte[] reply = {0x5A, 0x5A, 0x01, 0x02, (byte) 0x80, 0, 0, 0, 0};
        assertTrue(SoftApProvisioner.checkHeader((byte) 2, reply));
        assertFalse(SoftApProvisioner.checkHeader((byte) 3, reply));
        byte[] request = reply.clone();
        request[4] = 0x00;
        assertFalse(SoftApProvisioner.checkHeader((byte) 2, request));
        byte[] foreign = reply.clone();
        foreign[1] = 0x11;
        assertFalse(SoftApProvisioner.checkHeader((byte) 2, foreign));
    }

    @Test
    public void replyWhoseDigestDoesNotMatchIsDropped() throws Exception {
        byte[] key = SoftApProvisioner.getSecretKey("EXAMPLECO_AP_01");
        byte[] plain = "{\"Random\":\"00\"}".getBytes("UTF-8");
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                new javax.crypto.spec.IvParameterSpec(key));
        byte[] body = cipher.doFinal(plain);
        byte[] frame = new byte[9 + body.length + 16];
        frame[7] = (byte) body.length;
        System.arraycopy(body, 0, frame, 9, body.length);
        System.arraycopy(Md5Utils.md5Bytes("{\"Random\":\"00\"}"), 0, frame, 9 + body.length, 16);
        assertEquals("{\"Random\":\"00\"}", SoftApProvisioner.decodeResponse(frame, key, key));
        frame[frame.length - 1] ^= 1;
        assertNull(SoftApProvisioner.decodeResponse(frame, key, key));
        assertNull(SoftApProvisioner.decodeResponse(new byte[8], key, key));
    }

    @Test
    public void randomGivesIvFromItsHeadAndKeyFromItsTail() {
        String random = "00112233445566778899AABBCCDDEEFF" + "FFEEDDCCBBAA99887766554433221100";
        assertArrayEquals(new byte[]{0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99,
                (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF}, SoftApProvisioner.deriveKeyOrIv("IV", random));
        assertEquals((byte) 0xFF, SoftApProvisioner.deriveKeyOrIv("KEY", random)[0]);
    }
}
