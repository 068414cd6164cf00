/*
 * Adds a setter-only sceneId to the scene body that update serialises.
 */
package com.dorrovo.argracesdk.scene.entity;

/**
 * 场景详情：基本信息加场景 id
 */
public class ArgSceneDetail extends ArgSceneBaseInfo {
    private String sceneId;

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
