/*
 * Holds identity and picture fields for one product: model id, power consumption, product id, key,
 * name, picture, protocol code and a String product id. Each accessor only reads or writes its own
 * field, with no checks or derived values.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class ArgMeshDevicePic {

    private String modelId;
    /**
     * No constants are defined here for powerConsumption. ArgDeviceProductInfo defines
     * POWER_TYPE_SE, POWER_TYPE_LE and POWER_TYPE_SLEEP for a field of the same name.
     */
    private int powerConsumption;
    /**
     * productId is a primitive int, so an unset value reads as 0. uuidProductId is a separate
     * String that is not kept in step with it.
     */
    private int productId;
    private String productKey;
    private String productName;
    private String productPic;
    private String protocolCode;
    private String uuidProductId;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public int getPowerConsumption() {
        return powerConsumption;
    }

    public void setPowerConsumption(int powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProtocolCode() {
        return protocolCode;
    }

    public void setProtocolCode(String protocolCode) {
        this.protocolCode = protocolCode;
    }

    public String getUuidProductId() {
        return uuidProductId;
    }

    public void setUuidProductId(String uuidProductId) {
        this.uuidProductId = uuidProductId;
    }
}
