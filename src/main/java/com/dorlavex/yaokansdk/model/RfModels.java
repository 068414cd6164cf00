/*
 * Model and name strings, with no accessors declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 射频遥控器型号
 */
public class RfModels {
    private String model;
    private String name;
}
