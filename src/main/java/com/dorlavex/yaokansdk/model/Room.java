/*
 * Id and name of one room, with no accessors declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 位置(房间)
 */
public class Room {
    private String id;
    private String name;
}
