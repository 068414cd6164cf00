package com.dorrovo.argracesdk.product.entity;

import java.util.List;

/**
 * 产品分类信息
 */
public class ArgProductInfo {
    private List<ArgParentProduct> categoryDtoList;

    public List<ArgParentProduct> getCategoryDtoList() {
        return categoryDtoList;
    }
}
