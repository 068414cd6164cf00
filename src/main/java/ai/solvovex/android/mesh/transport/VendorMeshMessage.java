/*
 * Builds outgoing vendor-model mesh commands. A subclass supplies its payload through getData, and
 * assembleMessageParameters packs a shared rolling transaction id, the attribute code and that
 * payload into mParameters. assembleVendorModelMessageAcked runs that packing and wraps the
 * result, with the destination and opcode, in an acknowledged vendor message. Retry count,
 * response limit and retry delay are only stored here for the sender to read. The constants are
 * the attribute codes listed in the VendorModelAttr annotation.
 */
package ai.solvovex.android.mesh.transport;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.utils.ModelAttrUtils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class VendorMeshMessage extends ApplicationMessage {

    /**
     * Static, so it is shared by every instance and subclass, and consecutive messages of any type
     * get consecutive ids; the atomic increment keeps ids distinct across threads.
     */
    public static AtomicInteger tid = new AtomicInteger(0);

    private final int modelAttr;

    /**
     * The base class never reads this field itself; assembly uses whatever getData returns.
     */
    public byte[] data;

    private final int dest;

    private int vendorRetryCount = 0;

    private int vendorRespMax = DEFAULT_VENDOR_RESP_MAX;

    private long vendorRetryDelay = DEFAULT_VENDOR_RETRY_DELAY;

    public VendorMeshMessage(ApplicationKey appKey, int dest,
                             @VendorModelAttr int modelAttr) {
        super(appKey);
        this.dest = dest;
        this.modelAttr = modelAttr;
    }

    public VendorMeshMessage(ApplicationKey appKey, int dest,
                             @VendorModelAttr int modelAttr, byte[] data) {
        super(appKey);
        this.dest = dest;
        this.modelAttr = modelAttr;
        this.data = data;
    }

    @Override
    public void assembleMessageParameters() {
        byte[] data = getData();
        // A null payload counts as zero bytes, which leaves only the tid and the attribute.
        int dataLen = data != null ? data.length : 0;
        int modelAttrLength = ModelAttrUtils.getModelAttrLength(modelAttr);
        // Layout: one tid byte, then one or two attribute bytes, then the payload.
        mParameters = new byte[1 + modelAttrLength + dataLen];
        // The cast keeps the low eight bits, so ids wrap after 255, and 256 is sent as 0.
        mParameters[0] = (byte) (tid.incrementAndGet());
        // With a one-byte attribute the layout is {tid, attr, data...}, and the payload starts at
        // index 2.
        if (modelAttrLength == 1) {
            mParameters[1] = (byte) (modelAttr & 0x00ff);
            if (data != null) {
                System.arraycopy(data, 0, mParameters, 2, data.length);
            }
        } else {
            // Two-byte codes go low byte first: if 0x1001 is reported as two bytes, payload {0x64}
            // yields {tid, 0x01, 0x10, 0x64}.
            byte valueHigh = getModelAttrHigh();
            byte valueLow = getModelAttrLow();
            byte[] value = new byte[]{valueLow, valueHigh};
            System.arraycopy(value, 0, mParameters, 1, 2);
            if (data != null) {
                System.arraycopy(data, 0, mParameters, 3, data.length);
            }
        }
    }

    /**
     * Reads a byte as unsigned, e.g. (byte) 0xE0 gives 224 instead of -32.
     */
    public int byte2Int(byte b) {
        return b & 0xff;
    }

    /**
     * Each call reassembles the parameters and so takes a new transaction id; calling it twice
     * yields two messages with different ids.
     */
    public VendorModelMessageAcked assembleVendorModelMessageAcked() {
        assembleMessageParameters();
        // 0x09F9: vendor company identifier
        VendorModelMessageAcked message = new VendorModelMessageAcked(mAppKey, modelAttr,
                0x09F9, getOpCode(), dest, mParameters);
        return message;
    }

    /**
     * Payload placed after the attribute bytes; it may be null, which adds no bytes.
     */
    public abstract byte[] getData();

    @Override
    public int getDst() {
        return dest;
    }

    public int getModelAttr() {
        return modelAttr;
    }

    /**
     * For 0x1001 the high byte is 0x10 and the low byte is 0x01.
     */
    public byte getModelAttrHigh() {
        return (byte) ((modelAttr >> 8) & 0xff);
    }

    public byte getModelAttrLow() {
        return (byte) (modelAttr & 0xff);
    }

    /**
     * Starts at DEFAULT_VENDOR_RESP_MAX; this class only stores the limit, the retry count and the
     * delay for callers to read.
     */
    public int getVendorRespMax() {
        return vendorRespMax;
    }

    public int getVendorRetryCount() {
        return vendorRetryCount;
    }

    public long getVendorRetryDelay() {
        return vendorRetryDelay;
    }

    public void setVendorRespMax(int vendorRespMax) {
        this.vendorRespMax = vendorRespMax;
    }

    public void setVendorRetryCount(int vendorRetryCount) {
        this.vendorRetryCount = vendorRetryCount;
    }

    public void setVendorRetryDelay(long vendorRetryDelay) {
        this.vendorRetryDelay = vendorRetryDelay;
    }

    /**
     * Source-retained IntDef: lint checks the constructors' modelAttr argument against this set,
     * but nothing checks it at run time, so any int is packed as given.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            WORK_MODE, WHITE_LIGHT_LUM, WHITE_LIGHT_TEMP, COLOR_LIGHT_H, COLOR_LIGHT_B, COLOR_LIGHT_S,
            PREINSTALL_SCENE, DEVICE_STATUS_CURR, DEVICE_STATUS, ON_OFF, PROV_BIND_SUCCESS,
            DELETE_SCENE, EXECUTE_LOCAL_SCENE, REMOTE_CONTROL_MATCH, CHANGE_LIGHT_RATE, SCENE_SUPPORT_DELAY,
            SCENE_CONDITION, SCENE_ACTION, GROUP_ADD, GROUP_DELETE, GROUP_MODIFY,
            LIGHT_BLINK, NETWORK_INFO, RESET_NODE, ACTIVE_HEART_BEAT, SILENT_HEART_BEAT,
            CATEGORY_ON_OFF, SWITCH_LOAD_SET, SWITCH_KEY_MODE_SET, SWITCH_MULTI_RELATIVE_SET, HEART_BEAT,
            GROUP_ADD_DOUBLE, VERSION, AC_GATEWAY_GET_COUNT, AC_GATEWAY_GET_DEVICE_PROPERTY,
            AC_GATEWAY_ADD_DEVICE, AC_GATEWAY_DELETE_DEVICE, AC_GATEWAY_ADD_DEVICE_GROUP, AC_GATEWAY_DELETE_DEVICE_GROUP,
            AC_GATEWAY_SUB_DEVICE_CONTROL, EXIT_RHYTHM, GET_FULL_STATUS_AND_VERSION
    })
    public @interface VendorModelAttr {
    }

    public static final int VERSION = 0x0001;

    public static final int WORK_MODE = 0x1000;

    public static final int WHITE_LIGHT_LUM = 0x1001;

    public static final int WHITE_LIGHT_TEMP = 0x1002;

    public static final int COLOR_LIGHT_H = 0x1003;

    public static final int COLOR_LIGHT_B = 0x1005;

    public static final int COLOR_LIGHT_S = 0x1004;

    public static final int CHANGE_LIGHT_RATE = 0x1014;

    public static final int PREINSTALL_SCENE = 0x1006;

    public static final int DEVICE_STATUS_CURR = 0x1007;

    public static final int DEVICE_STATUS = 0x1008;

    public static final int ON_OFF = 0x2000;

    public static final int CATEGORY_ON_OFF = 0x4006;

    public static final int REMOTE_CONTROL_MATCH = 0x1012;

    public static final int PROV_BIND_SUCCESS = 0x8004;

    public static final int DELETE_SCENE = 0x1020;

    public static final int EXECUTE_LOCAL_SCENE = 0x1021;

    public static final int EXIT_RHYTHM = 0x1052;

    /**
     * 获取设备全部状态和版本
     */
    public static final int GET_FULL_STATUS_AND_VERSION = 0x1053;

    /**
     * The codes 0xE0, 0xFE and 0xFF fit in one byte; VendorStatusMessage.getModelAttr(byte[])
     * reads these, and 0xE1, from a single byte.
     */
    public static final int SCENE_SUPPORT_DELAY = 0xe0;

    public static final int SCENE_CONDITION = 0xFE;

    public static final int SCENE_ACTION = 0xFF;

    public static final int GROUP_ADD = 0x8002;

    public static final int GROUP_DELETE = 0x8003;

    public static final int GROUP_MODIFY = 0x8008;

    public static final int GROUP_ADD_DOUBLE = 0x8009;

    public static final int HEART_BEAT = 0x2001;

    public static final int ACTIVE_HEART_BEAT = 0xf090;

    public static final int SILENT_HEART_BEAT = 0xf091;

    public static final int LIGHT_BLINK = 0x8005;

    public static final int NETWORK_INFO = 0x8000;

    public static final int AC_GATEWAY_GET_COUNT = 0x1047;

    public static final int AC_GATEWAY_GET_DEVICE_PROPERTY = 0x1048;

    public static final int AC_GATEWAY_ADD_DEVICE = 0x1049;

    public static final int AC_GATEWAY_DELETE_DEVICE = 0x104a;

    public static final int AC_GATEWAY_ADD_DEVICE_GROUP = 0x104b;

    public static final int AC_GATEWAY_DELETE_DEVICE_GROUP = 0x104c;

    public static final int AC_GATEWAY_SUB_DEVICE_CONTROL = 0x104d;

    public static final int RESET_NODE = 0x8001;

    public static final int DEFAULT_VENDOR_RESP_MAX = 1;

    /**
     * Initial value of vendorRetryDelay in every new message.
     */
    public static final int DEFAULT_VENDOR_RETRY_DELAY = 1000;

    public static final int SWITCH_MULTI_RELATIVE_SET = 0x3001;// 键值映射

    public static final int SWITCH_KEY_MODE_SET = 0x3003; //翻转

    public static final int SWITCH_LOAD_SET = 0x3004; //负载绑定

}
