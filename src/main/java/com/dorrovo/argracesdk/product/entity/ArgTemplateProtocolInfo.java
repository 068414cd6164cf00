/*
 * Holds a product template's configs as an untyped, read-only Object.
 */
package com.dorrovo.argracesdk.product.entity;

/**
 * 产品模板协议
 */
public class ArgTemplateProtocolInfo {
    private Object configs;

    public Object getConfigs() {
        return configs;
    }
}
