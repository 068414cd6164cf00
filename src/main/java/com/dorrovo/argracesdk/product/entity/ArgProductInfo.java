package com.dorrovo.argracesdk.product.entity;

import java.util.List;

/**
 * 产品分类信息
 */
public class ArgProductInfo {
    private List<ArgParentProduct> categoryDtoList;
    /** The catalogue tab's name, in Chinese and in English. */
    private String name;
    private String nameEn;

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public List<ArgParentProduct> getCategoryDtoList() {
        return categoryDtoList;
    }
}
