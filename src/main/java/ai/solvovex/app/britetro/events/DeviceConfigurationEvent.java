/*
 * Event holding the product key, protocol type and product name used when adding a device, plus an
 * optional icon URL.
 */
package ai.solvovex.app.britetro.events;

/**
 * <pre>
 *     @description 添加设备配置用的参数
 * </pre>
 */
public class DeviceConfigurationEvent {
    private String mProductKey;
    private String mProductName;
    private String protocolType;
    private String mIconUrl;

    /**
     * The parameters run key, protocol type, then name, which is not the order the fields are
     * declared in.
     */
    public DeviceConfigurationEvent(String productKey, String protocolType, String productName) {
        this.mProductKey = productKey;
        this.protocolType = protocolType;
        this.mProductName = productName;
    }

    public static DeviceConfigurationEvent create(String productKey, String protocolType, String productName) {
        return new DeviceConfigurationEvent(productKey, protocolType, productName);
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getProtocolType() {
        return protocolType;
    }

    /**
     * The icon URL is not a constructor argument, so it stays null until set here; returning this
     * lets the call chain onto create(...).
     */
    public DeviceConfigurationEvent setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
        return this;
    }
    
}
