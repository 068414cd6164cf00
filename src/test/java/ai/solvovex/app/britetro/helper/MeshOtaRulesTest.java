package ai.solvovex.app.britetro.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.device.OtaGattCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the mesh firmware update rests on: how a node's version bytes and the cloud's version
 * text are compared, and how the helper's state follows the transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshOtaRulesTest {
    private final MeshOtaHelper helper = MeshOtaHelper.getInstance();

    @After
    public void tearDown() {
        helper.reset();
        helper.disposeTimers();
    }

    @Test
    public void versionsAreComparedByTheirLastFourDigits() {
        // a node reports unsigned decimal bytes; the cloud sends a dotted version
        assertEquals("0012", helper.bytesToVersion(new byte[]{0, 12}));
        assertEquals("0203", helper.bytesToVersion(new byte[]{1, 2, 3}));
        assertEquals("200", helper.bytesToVersion(new byte[]{(byte) 200}));
        assertEquals("0012", helper.extractVersionSuffix("1.0.0012"));
        assertEquals("12", helper.extractVersionSuffix("12"));
    }

    @Test
    public void transferProgressStopsAtNinetyAndAFailureResetsTheHelper() {
        List<String> seen = new ArrayList<>();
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
        gatt.onGattOtaProgress(100);
        assertEquals(90, helper.progress);
        gatt.onGattOtaFailed("lost");

        assertEquals(List.of("progress 45", "progress 90", "error lost"), seen);
        assertFalse(helper.isOtaRunning());
        assertTrue(helper.callbacks.isEmpty());
    }
}
