/*
 * Serializable carrier for a time-condition edit, holding an ArgSceneTimerConditionModel together
 * with the position it targets and a launch-type integer, behind getters and setters.
 */
package ai.solvovex.app.britetro.scene.event;

import ai.solvovex.app.britetro.scene.event.model.ArgSceneTimerConditionModel;

import java.io.Serializable;

/**
 * 修改时间条件事件
 */
public class Britetro_SceneTimerEvent implements Serializable {

    private int position;
    private int launchType; // 启动类型
    /**
     * Stays null until setTimerCondition is called, and getTimerCondition returns the stored
     * reference without copying it.
     */
    private ArgSceneTimerConditionModel timerCondition;   // 条件

    public int getLaunchType() {
        return launchType;
    }

    public int getPosition() {
        return position;
    }

    public ArgSceneTimerConditionModel getTimerCondition() {
        return timerCondition;
    }

    public void setLaunchType(int launchType) {
        this.launchType = launchType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimerCondition(ArgSceneTimerConditionModel timerCondition) {
        this.timerCondition = timerCondition;
    }
}
