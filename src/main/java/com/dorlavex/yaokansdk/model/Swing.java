/*
 * Two constants; by declaration order Ver has ordinal 0 and Hor has ordinal 1.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 空调扫风方向：上下(Ver)或左右(Hor)
 */
public enum Swing {
    Ver, Hor
}
