/*
 * Describes one property of a device for scene editing, read from JSON through Gson's
 * @SerializedName mappings and exposed through plain getters and setters with no checks or derived
 * values. Several JSON keys differ from the field names, so renaming a field is harmless but
 * changing an annotation value breaks parsing.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.google.gson.annotations.SerializedName;

public class ArgDeviceChildProperty {


    @SerializedName("productPropertyId")
    private int productPropertyId; //属性id
    @SerializedName("propertyName")
    private String propertyName;
    /**
     * The JSON key "function" fills propertyNameLabel, the same key ArgSceneAction uses for its
     * label.
     */
    @SerializedName("function")
    private String propertyNameLabel;
    @SerializedName("dataType")
    private String propertyType;    //属性类型

    @SerializedName("valueRange")
    private String propertyValueRange; //属性取值范围
    /**
     * The JSON key "propertyType" fills this int channel, not the String field propertyType, which
     * comes from "dataType".
     */
    @SerializedName("propertyType")
    private int propertyChannel;  //属性通道
    @SerializedName("dataJson")
    private String propertyValues;
    private String actionEnable;
    private String linkEnable;


    public String getActionEnable() {
        return actionEnable;
    }

    public String getLinkEnable() {
        return linkEnable;
    }

    public int getProductPropertyId() {
        return productPropertyId;
    }

    public int getPropertyChannel() {
        return propertyChannel;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyNameLabel() {
        return propertyNameLabel;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getPropertyValueRange() {
        return propertyValueRange;
    }

    public String getPropertyValues() {
        return propertyValues;
    }


    public void setActionEnable(String actionEnable) {
        this.actionEnable = actionEnable;
    }

    public void setLinkEnable(String linkEnable) {
        this.linkEnable = linkEnable;
    }

    public void setProductPropertyId(int productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public void setPropertyChannel(int propertyChannel) {
        this.propertyChannel = propertyChannel;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyNameLabel(String propertyNameLabel) {
        this.propertyNameLabel = propertyNameLabel;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setPropertyValueRange(String propertyValueRange) {
        this.propertyValueRange = propertyValueRange;
    }

    public void setPropertyValues(String propertyValues) {
        this.propertyValues = propertyValues;
    }
}
