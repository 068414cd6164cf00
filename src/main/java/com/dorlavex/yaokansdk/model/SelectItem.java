/*
 * Subclasses supply both members; getItem returns an untyped Object, so callers must cast.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 可选列表项：显示文字与所代表的对象
 */
public abstract class SelectItem {

    public abstract String getDisplay();

    public abstract Object getItem();
}
