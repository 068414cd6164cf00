/*
 * Holds one raw value of a device property and its display description, both as strings.
 */
package ai.solvovex.app.britetro.scene.device.entity;

/**
 * 属性的一个取值及其描述，如 {"value":"1","description":"开"}
 */
public class PropertyBean {
    private String value;
    private String description;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
