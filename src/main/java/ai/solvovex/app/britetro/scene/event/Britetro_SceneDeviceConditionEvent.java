/*
 * Serializable carrier for a device-condition edit, pairing an ArgSceneDeviceConditionModel with
 * the position it targets and a launch-type integer, all read and written through getters and
 * setters.
 */
package ai.solvovex.app.britetro.scene.event;

import ai.solvovex.app.britetro.scene.event.model.ArgSceneDeviceConditionModel;

import java.io.Serializable;

/**
 * 修改设备条件事件
 */
public class Britetro_SceneDeviceConditionEvent implements Serializable {

    /**
     * A primitive int, so a position that was never set reads as 0 rather than null.
     */
    private int position;
    private int launchType; // 启动类型
    private ArgSceneDeviceConditionModel deviceCondition;   // 条件

    public ArgSceneDeviceConditionModel getDeviceCondition() {
        return deviceCondition;
    }

    public int getLaunchType() {
        return launchType;
    }

    public int getPosition() {
        return position;
    }

    public void setDeviceCondition(ArgSceneDeviceConditionModel deviceCondition) {
        this.deviceCondition = deviceCondition;
    }

    public void setLaunchType(int launchType) {
        this.launchType = launchType;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
