/*
 * Holds a property's child list; ArgSceneManager trims this same list in place by the children's
 * flags.
 */
package com.dorrovo.argracesdk.scene.entity;

import java.util.List;

/**
 * 设备属性
 */
public class ArgDeviceProperty {
    private List<ArgDeviceChildProperty> childPropertyList;

    public List<ArgDeviceChildProperty> getChildPropertyList() {
        return childPropertyList;
    }
}
