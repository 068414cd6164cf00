/*
 * Lists vendor attribute opcodes as int values; the get and set message classes return ATTR_GET or
 * ATTR_SET from getOpCode.
 */
package ai.solvovex.android.mesh.vendor;

public enum VendorOpcode {
    VENDOR_MESSAGE_ATTR_GET(0x09F9D0),//attr 消息头,获取
    VENDOR_MESSAGE_ATTR_SET(0x09F9D1),//attr 消息头,设置
    VENDOR_MESSAGE_ATTR_SET_UNACKNOWLEDGED(0x09F9D2),//attr 消息头,无任何返回
    VENDOR_MESSAGE_ATTR_STATUS(0xD3F909),//attr 消息头,返回状态
    VENDORVENDOR_MESSAGE_ATTR_CONFIRMATION(0x09F9D5);

    public final int value;

    VendorOpcode(int value) {
        this.value = value;
    }
}
