/*
 * Checks the vendor-model wire format in both directions. Set messages are built with their
 * constructors, and their assembled or raw parameter bytes are compared with fixed arrays. Status
 * replies are wrapped in an AccessMessage and handed to BleMeshController.vendorStatus, which
 * picks the status class from the attribute at the start of the reply. Every multi-byte field
 * checked here is little-endian, so attribute 0x2000 travels as 0x00 then 0x20. The tests share
 * only the application key, and none depends on another having run first.
 */
package ai.solvovex.android.mesh.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorGroupSetMessage;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffSetMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorOpcode;

import org.junit.Test;

/**
 * How vendor messages go on air and how the statuses that come back are read.
 */
public class VendorMessageTest {

    private final ApplicationKey key = new ApplicationKey(0, new byte[16]);

    @Test
    public void onOffSetIsTidAttributeLowFirstThenValueAndIndex() {
        // The parameters are laid out as the tid, then attribute 0x2000 low byte first (0x00,
        // 0x20), then the two trailing constructor arguments 1 and 2.
        VendorModelMessageAcked acked = new VendorOnOffSetMessage(key, 0x0002, 1, 2).assembleVendorModelMessageAcked();
        byte[] params = acked.getParameters();
        assertEquals(VendorOpcode.VENDOR_MESSAGE_ATTR_SET.value, acked.getOpCode());
        assertEquals(0x0002, acked.getDst());
        // The copy starts at index 1 to skip byte 0, the tid, which changes with each assembly and
        // so cannot be written into a fixed expected array.
        assertArrayEquals(new byte[]{0x00, 0x20, 0x01, 0x02}, java.util.Arrays.copyOfRange(params, 1, 5));
        // each assembly takes a new tid
        byte tid = params[0];
        // A second message assembled right after must carry the next tid. The cast to byte keeps
        // the expectation inside a byte, so a counter going from 0xFF to 0x00 still matches.
        assertEquals((byte) (tid + 1), new VendorOnOffSetMessage(key, 2, 1, 2).assembleVendorModelMessageAcked().getParameters()[0]);
    }

    @Test
    public void statusIsReadIntoTheClassOfItsAttribute() {
        // The reply holds tid 7, attribute bytes 0x00 0x20 read back as 0x2000, then on/off 1 and
        // index 2.
        byte[] reply = {7, 0x00, 0x20, 0x01, 0x02};
        VendorStatusMessage status = BleMeshController.vendorStatus(
                new AccessMessage(0x0002, 0x7F00, VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, reply));
        assertTrue(status instanceof VendorOnOffStatusMessage);
        assertEquals(0x2000, status.getModelAttr());
        assertEquals(7, status.getTid());
        assertEquals(1, ((VendorOnOffStatusMessage) status).getOnOff());
        assertEquals(2, ((VendorOnOffStatusMessage) status).getIndex());
    }

    @Test
    public void groupStatusCarriesElementThenGroupAddress() {
        // The reply holds tid 1, attribute 0x8002, element address 0x0005 and group address
        // 0xC001, each pair low byte first.
        byte[] reply = {1, 0x02, (byte) 0x80, 0x05, 0x00, 0x01, (byte) 0xC0};
        VendorGroupStatusMessage status = (VendorGroupStatusMessage) BleMeshController.vendorStatus(
                new AccessMessage(5, 1, VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, reply));
        assertTrue(status.isAdd());
        assertEquals(5, status.getElementAddress());
        assertEquals(0xC001, status.getGroupAddress());
    }

    @Test
    public void statusWithoutValueLeavesItNull() {
        // Only the tid and the two attribute bytes are sent, so there is nothing to read a value
        // from, and getStatusValue returns null instead of the parse failing.
        VendorStatusMessage status = BleMeshController.vendorStatus(
                new AccessMessage(5, 1, VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, new byte[]{1, 0x04, (byte) 0x80}));
        assertEquals(0x8004, status.getModelAttr());
        assertNull(status.getStatusValue());
    }

    @Test
    public void statusesOfValueAttributesWithoutValueAreStillRead() {
        // These attributes are named as value attributes, yet each must still parse from a
        // three-byte reply that stops right after the attribute.
        for (int attr : new int[]{VendorMeshMessage.ON_OFF, VendorMeshMessage.REMOTE_CONTROL_MATCH, VendorMeshMessage.CHANGE_LIGHT_RATE}) {
            // The attribute is split low byte first: the byte cast keeps attr & 0xFF, and attr >>
            // 8 gives the high byte.
            byte[] reply = {1, (byte) attr, (byte) (attr >> 8)};
            assertEquals(attr, BleMeshController.vendorStatus(new AccessMessage(5, 1, VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, reply)).getModelAttr());
        }
    }

    @Test
    public void numberSetKeepsAFourByteValueWithItsHighBitSet() {
        // The hex "80000001" becomes four bytes in reverse order, 0x01 0x00 0x00 0x80. The top
        // byte 0x80 must come through intact rather than be lost to sign handling.
        assertArrayEquals(new byte[]{0x01, 0x00, 0x00, (byte) 0x80}, new VendorNumberSetMeshMessage(key, 5, 0x1021, "80000001").getData());
    }

    @Test
    public void groupSetAndNumberSetWriteLittleEndian() {
        byte[] group = new VendorGroupSetMessage(key, 5, 5, 0xC001, true).getData();
        assertArrayEquals(new byte[]{0x05, 0x00, 0x01, (byte) 0xC0}, group);
        // "012C" is 300, written low byte first as 0x2C 0x01. That is two bytes for this
        // attribute, against four for 0x1021 in the test above.
        assertArrayEquals(new byte[]{0x2C, 0x01}, new VendorNumberSetMeshMessage(key, 5, 0x1001, "012C").getData());
    }

    @Test
    public void genericOnOffStatusReadsPresentState() {
        // The single parameter byte 1 reads as present state true. There is no second byte, so the
        // target state stays null.
        GenericOnOffStatus status = new GenericOnOffStatus(new AccessMessage(2, 1, GenericOnOffStatus.OP_CODE, new byte[]{1}));
        assertTrue(status.getPresentState());
        assertNull(status.getTargetState());
    }
}
