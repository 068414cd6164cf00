/*
 * Read-only holder of a list of ArgProductInfo entries, exposed through getData.
 */
package com.dorrovo.argracesdk.product.entity;

import java.util.List;

/**
 * 产品封面信息
 */
public class ArgCoverProductInfo {
    private List<ArgProductInfo> data;

    public List<ArgProductInfo> getData() {
        return data;
    }
}
