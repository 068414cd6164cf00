/*
 * Event saying that a device, group or scene, chosen by one of three type codes, was marked or
 * unmarked as common. The factories build instances, and the is-methods compare type against the
 * constants, so a type outside 1 to 3 makes all three return false.
 */
package ai.solvovex.app.britetro.events;

/**
 * 常用的事件
 */
public class CommonChangeEvent {
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_SCENE = 3;

    public String id;
    public int type;
    public boolean isCommon;

    public CommonChangeEvent(int type, String id, boolean isCommon) {
        this.type = type;
        this.id = id;
        this.isCommon = isCommon;
    }

    public static CommonChangeEvent getDeviceEvent(String id, boolean isCommon) {
        return new CommonChangeEvent(TYPE_DEVICE, id, isCommon);
    }

    public static CommonChangeEvent getEvent(int type, String id, boolean isCommon) {
        return new CommonChangeEvent(type, id, isCommon);
    }

    public boolean isDevice() {
        return type == TYPE_DEVICE;
    }

    public boolean isGroup() {
        return type == TYPE_GROUP;
    }

    public boolean isScene() {
        return type == TYPE_SCENE;
    }
}
