/*
 * Encodes scene conditions and actions as fixed-size records and sends them in pages for the scene
 * copy command. The nested SceneData factories produce two formats. The first is a 7-byte record
 * starting 0xFF for actions or 0xFE for conditions. The second is a 10-byte delay-capable record
 * starting 0xE0, or 0xE1 for curtains. The outer message holds the record list, picks its page
 * size from supportDelayScene, and builds each page with a two-byte header. moveToNext clears the
 * payload cached by GattMessage, so the next page is built fresh.
 */
package ai.solvovex.android.mesh.data.gatt;

import ai.solvovex.android.mesh.data.Subpackage;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class GattCopySceneSetMessage extends GattMessage implements Subpackage {
    /**
     * Selects the record width (10 or 7 bytes) in getData and the page size (2 or 3) in the list
     * constructor. The string constructor leaves it false.
     */
    private boolean supportDelayScene;

    /**
     * The default of 3 applies only to the string constructor, because the list constructor
     * overrides it.
     */
    public int packageSize = 3;

    public List<SceneData> sceneDataList = new ArrayList<>();

    public int index = 0;

    public static class SceneData {
        /**
         * First byte of each record, marking its type and format.
         */
        public static final byte SCENE_ACTION = (byte) 0xFF;
        public static final byte SCENE_CONDITION = (byte) 0xFE;
        public static final byte SCENE_SUPPORT_DELAY = (byte) 0xE0;

        private byte[] data;

        /**
         * With delay support, the condition is a 10-byte record whose last byte holds the online
         * flag in bit 7 over the fixed pattern 0x7C. Without it, a 7-byte record ends in a 16-bit
         * 1 or 0 for the online flag.
         */
        public static SceneData createSceneCondition(int fromGroupAddress, boolean isOnline, boolean supportDelayScene) {
            ByteBuffer buffer = supportDelayScene ?
                    ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
                            .put(SCENE_SUPPORT_DELAY)
                            .putShort((short) fromGroupAddress)
                            .put((byte) 0x00)//ValueId
                            .put((byte) 0x07)// condiiton type
                            .put((byte) 0x00)//empty
                            .put((byte) 0x00)//empty
                            .put((byte) 0x00)//empty
                            .put((byte) 0x00)//empty
                            .put((byte) (((isOnline ? 1 : 0) << 7) | 0x7C))
                    :
                    ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                            .put(SCENE_CONDITION)
                            .putShort((short) fromGroupAddress)
                            .put((byte) 0x00)//ValueId
                            .put((byte) 0x00)//待机条件
                            .putShort((short) (isOnline ? 1 : 0));
            return new SceneData(buffer.array());
        }

        /**
         * 7-byte brightness action. Byte 3 carries under20 in bit 7 and the low three bits of
         * ignoreDuration in bits 4 to 6; under20 with ignoreDuration 2 gives 0xA0. Brightness is
         * cut to 8 bits in byte 4, mode goes in byte 5, and byte 6 is zero.
         */
        public static SceneData createSceneLightActionSceneAction(int toGroupAddress, boolean under20, int ignoreDuration, int brightness, int mode) {
            ByteBuffer buffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_ACTION)
                    .putShort((short) toGroupAddress)
                    .put((byte) ((under20 ? 1 : 0) << 7 | (ignoreDuration & 0x07) << 4))
                    .put((byte) (brightness & 0xFF))
                    .put((byte) mode)
                    .put((byte) 0);
            return new SceneData(buffer.array());
        }

        public static SceneData createSceneLightActionSceneAction(int toGroupAddress, int mode, long duration, boolean under20, int brightness, boolean supportDelayScene) {
            // duration / 100 becomes a count of up to 20 bits. Its low 4 bits sit in the high
            // nibble of the flags byte, and bits 4 to 11 and 12 to 19 fill the next two bytes. The
            // flags' low two bits are 0b11 when delay is supported. For example, duration 1500
            // gives 15, so the bytes are 0xF3, 0x00, 0x00.
            int ret = (int) (duration / 100);
            byte flags = (byte) ((supportDelayScene ? 3 : 0) | (ret & 0x0F) << 4);
            // Mode goes in byte 3, and brightness fills bytes 7 and 8 little-endian.
            ByteBuffer buffer = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_SUPPORT_DELAY)
                    .putShort((short) toGroupAddress)
                    .put((byte) (mode & 0xFF))
                    .put(flags)
                    .put((byte) ((ret >> 4) & 0xFF))
                    .put((byte) ((ret >> 12) & 0xFF))
                    .put((byte) (brightness & 0xFF))
                    .put((byte) ((brightness >> 8) & 0xFF))
                    .put((byte) (((under20 ? 1 : 0) << 7) | 0x7E)); //last filed byte is [under20:1bit][01111:5bit][value brightness:2bit] = 0b11111110
            return new SceneData(buffer.array());
        }

        public static SceneData createSceneLightActionSceneAction(int toGroupAddress, int mode, long duration, boolean under20, int brightness) {
            // Delay-capable overload that always sets the delay flag bits.
            return createSceneLightActionSceneAction(toGroupAddress, mode, duration, under20, brightness, true);
        }

        public static SceneData createTurnOnOffLightSceneAction(int toGroupAddress, boolean isOnline) {
            // 7-byte on/off action. Byte 3 is 1 when isOnline is true and 0 otherwise, and the
            // last three bytes are padded with 0xFF.
            ByteBuffer buffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_ACTION)
                    .putShort((short) toGroupAddress)
                    .put((byte) (isOnline ? 1 : 0))
                    .put((byte) 0xFF)
                    .put((byte) 0xFF)
                    .put((byte) 0xFF);
            return new SceneData(buffer.array());
        }

        public static SceneData createTurnOnOffLightSceneAction(int toGroupAddress, boolean isOnline, int ignoreDuration, long duration, boolean supportDelayScene) {
            int ret = (int) (duration / 100);
            byte flags = (byte) ((supportDelayScene ? 3 : 0) | (ret & 0x0F) << 4);
            // Uses the same duration packing as the delay-capable brightness action. Byte 3
            // carries ignoreDuration cut to 8 bits, and bytes 7 and 8 stay zero.
            ByteBuffer buffer = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_SUPPORT_DELAY)
                    .putShort((short) toGroupAddress)
                    .put((byte) (ignoreDuration & 0xFF))
                    .put(flags)
                    .put((byte) ((ret >> 4) & 0xFF))
                    .put((byte) ((ret >> 12) & 0xFF))
                    .put((byte) 0x00)
                    .put((byte) 0x00)
                    .put((byte) (((isOnline ? 1 : 0) << 7) | 0x7C)); //last filed byte is [isOnline:1bit][01111:5bit][value onOffState:2bit] = 0b11111100
            return new SceneData(buffer.array());
        }

        public static SceneData createTurnOnOffLightSceneAction(int toGroupAddress, boolean isOnline, int ignoreDuration, long duration) {
            // Delay-capable overload that always sets the delay flag bits.
            return createTurnOnOffLightSceneAction(toGroupAddress, isOnline, ignoreDuration, duration, true);
        }

        public static SceneData createWhiteLightActionSceneAction(int toGroupAddress, boolean under20, int ignoreDuration, int color, int mode) {
            // Same byte 3 layout as the 7-byte brightness action. The color value is cut to 8 bits
            // in byte 4, followed by mode and a zero byte.
            ByteBuffer buffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_ACTION)
                    .putShort((short) toGroupAddress)
                    .put((byte) ((under20 ? 1 : 0) << 7 | (ignoreDuration & 0x07) << 4))
                    .put((byte) color)
                    .put((byte) mode)
                    .put((byte) 0);
            return new SceneData(buffer.array());
        }

        public static SceneData createWhiteLightActionSceneAction(int toGroupAddress, int mode, long duration, boolean under20, int color, int brightness, boolean supportDelayScene) {
            int ret = (int) (duration / 100);
            // A color of zero or below is raised to 1 before being shifted left one bit into byte
            // 8, so color 0 is sent as 0x02. Brightness takes byte 7 alone.
            color = Math.max(1, color);
            byte flags = (byte) ((supportDelayScene ? 3 : 0) | (ret & 0x0F) << 4);
            ByteBuffer buffer = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_SUPPORT_DELAY)
                    .putShort((short) toGroupAddress)
                    .put((byte) (mode & 0xFF))
                    .put(flags)
                    .put((byte) ((ret >> 4) & 0xFF))
                    .put((byte) ((ret >> 12) & 0xFF))
                    .put((byte) (brightness & 0xFF))
                    .put((byte) (((color & 0xFF) << 1)))
                    .put((byte) (((under20 ? 1 : 0) << 7) | 0x7F)); //last filed byte is [under20:1bit][01111:5bit][value light status:2bit] = 0b11111111
            return new SceneData(buffer.array());
        }

        public static SceneData createWhiteLightActionSceneAction(int toGroupAddress, int mode, long duration, boolean under20, int color, int brightness) {
            // Delay-capable overload that always sets the delay flag bits.
            return createWhiteLightActionSceneAction(toGroupAddress, mode, duration, under20, color, brightness, true);
        }

        public static SceneData createColorLightActionSceneAction(int toGroupAddress, boolean under20, int ignoreDuration, int brightness, int mode, int color) {
            // Bit 8 of brightness goes into bit 0 of byte 3, beside under20 and ignoreDuration,
            // and its low byte goes into byte 4. Brightness 300 sets bit 0 and sends 0x2C. Mode
            // and color follow in bytes 5 and 6.
            ByteBuffer buffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_ACTION)
                    .putShort((short) toGroupAddress)
                    .put((byte) ((under20 ? 1 : 0) << 7 | (ignoreDuration & 0x07) << 4 | ((brightness >> 8) & 0x01)))
                    .put((byte) brightness)
                    .put((byte) mode)
                    .put((byte) color);
            return new SceneData(buffer.array());
        }

        public static SceneData createColorLightActionSceneAction(int toGroupAddress, int mode, long duration, boolean under20, int brightness, int saturation, int color, boolean supportDelay) {
            int ret = (int) (duration / 100);
            // Applies the same floor of 1 as the white action; only the color's low 7 bits fit
            // beside under20 in the last byte.
            color = Math.max(1, color);
            byte flags = (byte) ((supportDelay ? 3 : 0) | (ret & 0x0F) << 4);
            // Byte 8 packs saturation shifted up one bit over brightness bit 8. Brightness 300
            // with saturation 50 gives 0x2C in byte 7, then (100 | 1) = 0x65.
            ByteBuffer buffer = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_SUPPORT_DELAY)
                    .putShort((short) toGroupAddress)
                    .put((byte) (mode & 0xFF))
                    .put(flags)
                    .put((byte) ((ret >> 4) & 0xFF))
                    .put((byte) ((ret >> 12) & 0xFF))
                    .put((byte) (brightness & 0xFF)) //lower 8 bit
                    .put((byte) (((saturation << 1) | (brightness >> 8)) & 0xFF)) //upper 8 bit
                    .put((byte) (((under20 ? 1 : 0) << 7) | (color & 0x7F))); //last filed byte is [under20:1bit][value color:7bit]
            return new SceneData(buffer.array());
        }

        public static SceneData createColorLightActionSceneAction(int toGroupAddress, int mode, long duration, boolean under20, int brightness, int saturation, int color) {
            // Delay-capable overload that always sets the delay flag bits.
            return createColorLightActionSceneAction(toGroupAddress, mode, duration, under20, brightness, saturation, color, true);
        }

        public static SceneData createDynamicSceneLightActionSceneAction(int toGroupAddress, int brightLow, long duration, boolean brightnessOverflow, int brightHigh, int mode, boolean supportDelay) {
            // Brightness arrives already split into low and high bytes. Unlike the other
            // delay-capable actions, byte 3 holds brightLow instead of the mode, and the mode
            // moves to byte 8.
            int ret = (int) (duration / 100);
            byte flags = (byte) ((supportDelay ? 3 : 0) | (ret & 0x0F) << 4);
            ByteBuffer buffer = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
                    .put(SCENE_SUPPORT_DELAY)
                    .putShort((short) toGroupAddress)
                    .put((byte) (brightLow & 0xFF))//Brightness lower 8 bits
                    .put(flags)//Duration lower 4 bits | delay flags
                    .put((byte) ((ret >> 4) & 0xFF))//Duration
                    .put((byte) ((ret >> 12) & 0xFF))//Duration
                    .put((byte) (brightHigh & 0xFF))//Brightness upper 8 bits (8-bit)
                    .put((byte) (mode)) //mode
                    .put((byte) (((brightnessOverflow ? 1 : 0) << 7) | 0x7B)); //[brightnessOverflow:1bit][1111011:7bit]
            return new SceneData(buffer.array());
        }

        public static SceneData createDynamicSceneLightActionSceneAction(int toGroupAddress, int brightLow, long duration, boolean brightnessOverflow, int brightHigh, int mode) {
            // Delay-capable overload that always sets the delay flag bits.
            return createDynamicSceneLightActionSceneAction(toGroupAddress, brightLow, duration, brightnessOverflow, brightHigh, mode, true);
        }

        public static SceneData createCurtainCondition(int toGroupAddress, int status) {
            // Curtain condition: marker 0xE1, condition type 0x07, and the status in byte 7. All
            // remaining bytes are zero.
            ByteBuffer buffer = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) 0xE1)
                    .putShort((short) toGroupAddress)
                    .put((byte) 0x00)//ValueId
                    .put((byte) 0x07)//conditionType
                    .put((byte) 0x00) //empty
                    .put((byte) 0x00) //empty
                    .put((byte) status)//Status
                    .put((byte) 0x00) //empty
                    .put((byte) 0x00);// empty
            return new SceneData(buffer.array());
        }

        public static SceneData createCurtainAction(int toGroupAddress, int status, long duration, int brightness) {
            int ret = (int) (duration / 100);
            // The low two flag bits are fixed at 0b11 rather than chosen by a parameter. Duration
            // / 100 is packed as in the other delay-capable actions, status sits in byte 3, and
            // brightness in byte 7.
            ByteBuffer buffer = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) 0xE1)
                    .putShort((short) toGroupAddress)
                    .put((byte) (status & 0xFF))
                    .put((byte) ((ret & 0x0F) << 4 | 0x03))
                    .put((byte) ((ret >> 4) & 0xFF))
                    .put((byte) ((ret >> 12) & 0xFF))
                    .put((byte) (brightness & 0xFF))//Brightness
                    .put((byte) 0) //empty
                    .put((byte) 0); //empty

            return new SceneData(buffer.array());
        }

        public SceneData(byte[] data) {
            // Stores the array reference; getData returns that same reference.
            this.data = data;
        }

        public byte[] getData() {
            return data;
        }

        @NonNull
        @Override
        public String toString() {
            // Guards against a record built from a null array.
            if (null == data) {
                return "empty data!";
            }
            return MeshParserUtils.bytesToHex(data);
        }
    }

    @Override
    public boolean hasNext() {
        // True while a later page exists after the current index.
        return index + 1 < getCount();
    }

    @Override
    public void moveToNext() {
        resetData();
        index++;
    }

    /**
     * With 5 records at page size 2, the pages hold 2, 2 and then 5 % 2 = 1.
     */
    private int getCurrentPackageSize(int dataSize) {
        int ret = packageSize;
        if ((index + 1) * packageSize > dataSize) {
            ret = dataSize % packageSize;
        }

        return ret;
    }

    @Override
    public int getCurrentIndex() {
        return index;
    }

    @Override
    public int getCount() {
        // Ceiling division; 5 records at size 2 give 3 pages.
        return sceneDataList.size() / packageSize + (sceneDataList.size() % packageSize > 0 ? 1 : 0);
    }

    @Override
    public byte[] getData() {
        int dataSize = sceneDataList.size();
        int currentPackageSize = getCurrentPackageSize(dataSize);
        // Sizes the buffer by assuming every record is 10 bytes with delay support or 7 without.
        // Records must match that width: a longer one overflows the buffer, and a shorter one
        // leaves trailing zeros.
        int calculateSize = supportDelayScene ? 10 : 7;
        // Header is the total record count and this page's starting record offset, one byte each.
        // With 5 delay records, page 2 is 0x05 0x04 plus one 10-byte record, 12 bytes in all.
        ByteBuffer buffer = ByteBuffer.allocate(2 + currentPackageSize * calculateSize).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) dataSize)
                .put((byte) (index * packageSize));

        for (int i = index * packageSize; i < (index * packageSize + currentPackageSize); i++) {
            buffer.put(sceneDataList.get(i).getData());
        }

        return buffer.array();
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }

    public GattCopySceneSetMessage(String data) {
        // Carries a payload that getMessageData sends unchanged; the record list stays empty.
        super(LIGHT_COPY_SCENE, data);
    }

    public GattCopySceneSetMessage(List<SceneData> sceneList, boolean supportDelayScene) {
        // Copies the given records into the message's own list.
        super(LIGHT_COPY_SCENE);
        if (sceneList != null) {
            sceneDataList.addAll(sceneList);
        }
        this.supportDelayScene = supportDelayScene;
        // Pages carry two 10-byte records (22 bytes with the header) or three 7-byte records (23
        // bytes).
        packageSize = supportDelayScene ? 2 : 3;
    }
}
