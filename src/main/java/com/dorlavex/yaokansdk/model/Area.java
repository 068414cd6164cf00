/*
 * Id and name of a region; neither field has an accessor here.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 地区(省/市)，id 0 的下级为省
 */
public class Area {
    private int id;
    private String name;
}
