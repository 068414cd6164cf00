/*
 * Mutable holder for one product entry. It stores the fields returned by a product list query plus
 * three locally added fields: a row id, a real device type and a platform. Every getter returns
 * its field exactly as set, and every setter stores its value with no check, copy or derived
 * update. Unset String fields stay null and unset int fields stay 0, so a reader cannot tell a
 * real 0 from a missing value.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class ArgDeviceProductInfo {

    /**
     * The three power-type constants are not referenced anywhere in this class, and
     * setPowerConsumption accepts any int, so nothing here ties powerConsumption to these codes.
     */
    public static final int POWER_TYPE_SE = 0;      //交流供电
    public static final int POWER_TYPE_LE = 1;      //电池供电
    public static final int POWER_TYPE_SLEEP = 2;    //低功耗设备

    /*************** 查询产品列表字段 *****************/
    private String    brandCode;
    private String    intergrationCode;
    private String    model;
    private String    name;
    /**
     * netCustomType, nodeType, powerConsumption and protocolId are primitive ints, so an absent
     * value reads as 0 rather than null.
     */
    private int    netCustomType;
    private int    nodeType;
    private int    powerConsumption;
    private String    productKey;
    private String    productName;
    /**
     * protocolId (int) and protocolType (String) are set independently, and nothing here keeps the
     * two consistent.
     */
    private int    protocolId;
    private String    protocolType;
    /**
     * picUrl is kept as a plain String, with no check that it is non-empty or well-formed.
     */
    private String    picUrl;


    /*************** 查询产品列表自定义字段 ***************/
    private int id;	 //表自增id
    private String deviceRealType; //设备真实类型
    private String platform;  //平台标识

    public String getBrandCode() {
        return brandCode;
    }

    public String getDeviceRealType() {
        return deviceRealType;
    }

    public int getId() {
        return id;
    }

    public String getIntergrationCode() {
        return intergrationCode;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getNetCustomType() {
        return netCustomType;
    }

    public int getNodeType() {
        return nodeType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Returns the raw int. The class defines POWER_TYPE_SE (0), POWER_TYPE_LE (1) and
     * POWER_TYPE_SLEEP (2) for comparison, but any other stored value is returned unchanged.
     */
    public int getPowerConsumption() {
        return powerConsumption;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProductName() {
        return productName;
    }

    public int getProtocolId() {
        return protocolId;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setDeviceRealType(String deviceRealType) {
        this.deviceRealType = deviceRealType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntergrationCode(String intergrationCode) {
        this.intergrationCode = intergrationCode;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetCustomType(int netCustomType) {
        this.netCustomType = netCustomType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPowerConsumption(int powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProtocolId(int protocolId) {
        this.protocolId = protocolId;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }
}
