/*
 * Holds an id and name pair; both fields are private and have no accessors.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 语音位置列表项
 */
public class AliPList {
    private String id;
    private String name;
}
