/*
 * Parameters for creating or editing a house. The name is fixed at construction, and province,
 * city, county and city code are set afterwards.
 */
package com.dorrovo.argracesdk.family.entity;

/**
 * 创建/修改家庭的参数
 */
public class HouseParams {
    /**
     * Has no setter, so the name given to the constructor stays.
     */
    private String houseName;
    /**
     * country and address have getters but nothing in this class sets them, so they stay null
     * here.
     */
    private String country;
    private String province;
    private String city;
    private String county;
    private String cityCode;
    private String address;

    public HouseParams(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }
}
