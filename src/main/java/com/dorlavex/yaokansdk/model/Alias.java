/*
 * Pairs a key with one alias string; no accessors are declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 按键控制词：按键与它的别名
 */
public class Alias {
    private String key;
    private String value;
}
