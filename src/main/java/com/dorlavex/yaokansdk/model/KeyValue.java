/*
 * Wraps an array of aliases; the getter returns the stored array itself, not a copy.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 按键别名：一个按键的全部别名
 */
public class KeyValue {
    private String[] value;

    public String[] getValue() {
        return value;
    }
}
