/*
 * Mutable bundle of four strings (mobile, house id, house name and code type) passed along as one
 * object. Every field starts null and nothing checks it.
 */
package com.dorrovo.argracesdk.family.entity;

/**
 * 说明：跳转配网、绑定设备 所需数据类
 */
public class Britetro_DeliverData {


    /** 电话号码 */
    private String mobile;

    /** 家庭 Id */
    private String houseId;

    /** 家庭名 */
    private String houseName;

    /**
     * A free-form string with no accepted values defined here.
     */
    private String codeType;

    public String getMobile() {
        return mobile;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}
