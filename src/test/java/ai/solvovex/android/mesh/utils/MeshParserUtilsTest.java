/*
 * Pins down the conversion helpers the mesh layer parses with: hex text to bytes and back,
 * integers cut into a chosen number of bytes in either byte order, 16-bit UUIDs widened to full
 * UUIDs, address-range checks and the width of a model attribute. Each test calls static methods
 * with fixed inputs and shares no state with the others.
 */
package ai.solvovex.android.mesh.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.ByteOrder;

public class MeshParserUtilsTest {

    @Test
    public void hexAndBytesConvertBothWays() {
        byte[] bytes = MeshParserUtils.toByteArray("0aFF10");
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF, 0x10}, bytes);
        assertEquals("0AFF10", MeshParserUtils.bytesToHex(bytes));
        // With the second argument true, the same upper-case hex gets a 0x prefix.
        assertEquals("0x0AFF10", MeshParserUtils.bytesToHex(bytes, true));
        // an odd length reads as if it had a leading zero
        assertArrayEquals(new byte[]{0x01, 0x23}, MeshParserUtils.toByteArray("123"));
        // A null array gives an empty string rather than an exception.
        assertEquals("", MeshParserUtils.bytesToHex(null));
    }

    @Test
    public void integersAreCutToTheirBytesInTheGivenOrder() {
        // 0xD3F909 is cut to three bytes. Little-endian puts the lowest byte 0x09 first;
        // big-endian puts 0xD3 first.
        assertArrayEquals(new byte[]{0x09, (byte) 0xF9, (byte) 0xD3},
                MeshParserUtils.integer2Bytes(0xD3F909, 3, ByteOrder.LITTLE_ENDIAN));
        assertArrayEquals(new byte[]{(byte) 0xD3, (byte) 0xF9, 0x09},
                MeshParserUtils.integer2Bytes(0xD3F909, 3, ByteOrder.BIG_ENDIAN));
        // The first argument is the low byte: 0x02 | (0x80 << 8) = 0x8002.
        assertEquals(0x8002, MeshParserUtils.getIntWith2BytesLittle((byte) 0x02, (byte) 0x80));
        assertEquals("01", MeshParserUtils.formatIntegerByHex(1));
        // The hex is padded to an even number of digits: 1 gives "01", and 0x100 gives "0100"
        // rather than "100".
        assertEquals("0100", MeshParserUtils.formatIntegerByHex(0x100));
    }

    @Test
    public void shortServiceUuidsWidenIntoTheBaseUuid() {
        // The two bytes are taken little-endian as 0x1827 and placed into the Bluetooth base UUID.
        assertEquals("00001827-0000-1000-8000-00805f9b34fb",
                MeshParserUtils.parseUuidFrom(new byte[]{0x27, 0x18}).toString());
    }

    @Test
    public void addressRanges() {
        assertTrue(MeshAddress.isValidUnicastAddress(0x0001));
        assertFalse(MeshAddress.isValidUnicastAddress(0x0000));
        // 0xC000 is where the group range starts, so it is no longer a unicast address.
        assertFalse(MeshAddress.isValidUnicastAddress(0xC000));
        assertTrue(MeshAddress.isValidGroupAddress(0xC000));
        // isValidGroupAddress rejects 0xFFFF, while validGroupAddress below accepts it.
        assertFalse(MeshAddress.isValidGroupAddress(0xFFFF));
        // the all-nodes address reaches many nodes, so group handling takes it too
        assertTrue(MeshAddress.validGroupAddress(0xFFFF));
        assertFalse(MeshAddress.validGroupAddress(0x7FFF));
    }

    @Test
    public void sceneAttributesTakeOneByteTheOthersTwo() {
        // 0xFE is one byte wide and 0x0001 two. getModelAttr skips the leading byte and reads only
        // that many, so the trailing 0x10 never becomes part of the attribute.
        assertEquals(1, ModelAttrUtils.getModelAttrLength(0xFE));
        assertEquals(2, ModelAttrUtils.getModelAttrLength(0x0001));
        assertEquals(0xFE, ModelAttrUtils.getModelAttr(new byte[]{5, (byte) 0xFE, 0x10}));
        assertEquals(0x0001, ModelAttrUtils.getModelAttr(new byte[]{5, 0x01, 0x00, 0x10}));
    }
}
