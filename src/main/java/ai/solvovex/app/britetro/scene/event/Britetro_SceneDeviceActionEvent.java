/*
 * Serializable holder for one scene action edit. It carries the list position the edit applies to,
 * a launch-type integer, the ArgSceneActionModel itself and a flag for generating a scene name,
 * all through getters and setters.
 */
package ai.solvovex.app.britetro.scene.event;

import ai.solvovex.app.britetro.scene.event.model.ArgSceneActionModel;

import java.io.Serializable;

/**
 * 修改设备动作事件
 */
public class Britetro_SceneDeviceActionEvent implements Serializable {

    /**
     * A primitive int, so a position that was never set reads as 0.
     */
    private int position;
    private int launchType; // 启动类型
    private ArgSceneActionModel sceneAction; // 动作
    private boolean initSceneName; // 是否生成场景名称

    public int getLaunchType() {
        return launchType;
    }

    public int getPosition() {
        return position;
    }

    public ArgSceneActionModel getSceneAction() {
        return sceneAction;
    }

    public boolean isInitSceneName() {
        return initSceneName;
    }

    public void setInitSceneName(boolean initSceneName) {
        this.initSceneName = initSceneName;
    }

    public void setLaunchType(int launchType) {
        this.launchType = launchType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSceneAction(ArgSceneActionModel sceneAction) {
        this.sceneAction = sceneAction;
    }
}
