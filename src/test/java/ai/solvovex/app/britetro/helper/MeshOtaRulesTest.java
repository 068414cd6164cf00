/*
 * Checks MeshOtaHelper's version-text rules and how its progress, running state and callbacks
 * follow a GATT firmware transfer. The helper comes from getInstance, so its callbacks and state
 * would carry from one test to the next unless tearDown resets it and disposes its timers. The
 * transfer tests call startOta and then feed events either straight through an OtaGattCallback or
 * through BleMeshController's startGattOta against a node provisioned in MeshNodes, with the main
 * looper advanced by hand.
 */
package ai.solvovex.app.britetro.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.params.ConnectionFilter;
import ai.solvovex.android.mesh.params.GattOtaParameters;

import android.os.Looper;

import app.device.OtaGattCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import meshnodes.MeshNodes;

/**
 * The rules the mesh firmware update rests on: how a node's version bytes and the cloud's version
 * text are compared, and how the helper's state follows the transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshOtaRulesTest {
    /**
     * One shared instance for all tests here, which is why tearDown must clear it.
     */
    private final MeshOtaHelper helper = MeshOtaHelper.getInstance();

    @After
    public void tearDown() {
        // Reset and timer disposal together keep any state or pending timer from reaching a later
        // test.
        helper.reset();
        helper.disposeTimers();
    }

    @Test
    public void versionsAreComparedByTheirLastFourDigits() {
        // a node reports unsigned decimal bytes; the cloud sends a dotted version
        assertEquals("0012", helper.bytesToVersion(new byte[]{0, 12}));
        // Each byte becomes an unsigned decimal of at least two digits, the parts are joined and
        // the last four digits kept: {1,2,3} gives "010203", kept as "0203"; {0,12} gives "0012";
        // a single (byte) 200 gives "200".
        assertEquals("0203", helper.bytesToVersion(new byte[]{1, 2, 3}));
        assertEquals("200", helper.bytesToVersion(new byte[]{(byte) 200}));
        // The last four characters of "1.0.0012" are "0012"; a text shorter than four, as "12",
        // comes back whole.
        assertEquals("0012", helper.extractVersionSuffix("1.0.0012"));
        assertEquals("12", helper.extractVersionSuffix("12"));
    }

    @Test
    public void transferProgressStopsAtNinetyAndAFailureResetsTheHelper() {
        List<String> seen = new ArrayList<>();
        // The list is public, so the recorder is added directly, noting each event in order.
        helper.callbacks.add(new MeshOtaHelper.OtaCallback() {
            @Override
            public void onProgress(int progress) {
                seen.add("progress " + progress);
            }

            @Override
            public void onSuccess() {
                seen.add("success");
            }

            @Override
            public void onError(Throwable t) {
                seen.add("error " + t.getMessage());
            }
        });
        helper.startOta("device-1", 5, "1.0.0015", "1.0.0012", 600L);
        assertTrue(helper.isOtaRunning());

        OtaGattCallback gatt = new OtaGattCallback(helper);
        gatt.onGattOtaProgress(50);
        // Transfer progress is scaled by nine tenths: 50 becomes 45, and a complete transfer of
        // 100 leaves the helper at 90, not 100.
        gatt.onGattOtaProgress(100);
        assertEquals(90, helper.progress);
        // A failure passes its message to onError, stops the helper and clears its callbacks, as
        // the asserts below show.
        gatt.onGattOtaFailed("lost");

        assertEquals(List.of("progress 45", "progress 90", "error lost"), seen);
        assertFalse(helper.isOtaRunning());
        assertTrue(helper.callbacks.isEmpty());
    }

    @Test
    public void aNodeThatLostPacketsGetsThemAgainFromWhereItAsks() {
        // The node registry is emptied so only the node added here exists.
        MeshNodes.reset();
        MeshNodes.Node node = MeshNodes.getInstance().addProvisionedNode("A4:C1:38:00:02:01", new byte[16], 5, new byte[16], 1);
        // A one-element array lets the callback count how often 45 is reported.
        int[] lost = {0};
        helper.callbacks.add(new MeshOtaHelper.OtaCallback() {
            @Override
            public void onProgress(int progress) {
                // halfway, the last two packets never reached the node
                if (progress == 45 && lost[0]++ == 0) {
                    // Only the first report of 45 rolls the node's received-packet count back by
                    // two.
                    node.otaPackets -= 2;
                }
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable t) {
            }
        });
        helper.startOta("device-1", 5, "1.0.0003", "1.0.0002", 600L);
        BleMeshController.getInstance().startGattOta(new GattOtaParameters(
                new ConnectionFilter(ConnectionFilter.TYPE_MAC_ADDRESS, node.mac), new byte[1024]));
        // Five seconds of looper time let the whole transfer, resend included, run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // the node asked for the lost packets, which went over again, then took the whole image in order and confirmed it
        assertTrue(lost[0] > 1);
        assertEquals(3, node.version[2]);
        assertTrue(helper.getOtaStarted());
    }
}
