/*
 * Read-only list entry for a scene: id, name, image, type and action device count, all through
 * getters. Its nested enum is reused by ArgSceneBaseInfo.
 */
package com.dorrovo.argracesdk.scene.entity;

/**
 * 场景信息
 */
public class ArgSceneInfo {
    private String sceneId;
    private String sceneName;
    private String sceneImage;
    private ArgSceneType sceneType;
    private int actionDeviceCount;

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSceneImage() {
        return sceneImage;
    }

    public ArgSceneType getSceneType() {
        return sceneType;
    }

    public int getActionDeviceCount() {
        return actionDeviceCount;
    }

    /**
     * 场景类型；type 是接口里的取值，All 表示不区分类型
     */
    public enum ArgSceneType {
        All(0),
        Manual(1),
        Auto(2);

        /**
         * Fixed when each constant is declared: All 0, Manual 1, Auto 2.
         */
        private final int type;

        ArgSceneType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
