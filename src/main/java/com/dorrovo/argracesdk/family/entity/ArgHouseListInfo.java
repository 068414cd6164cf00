/*
 * Wrapper around the list of houses; the list may be null.
 */
package com.dorrovo.argracesdk.family.entity;

import java.util.List;

/**
 * 家庭列表
 */
public class ArgHouseListInfo {
    private List<ArgHouseInfo> houseList;

    public List<ArgHouseInfo> getHouseList() {
        return houseList;
    }
}
