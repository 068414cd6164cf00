/*
 * Adds a setter-only houseId to the scene body that create serialises.
 */
package com.dorrovo.argracesdk.scene.entity;

/**
 * 创建场景的参数：基本信息加所属家庭
 */
public class ArgSceneCreateInfo extends ArgSceneBaseInfo {
    private String houseId;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
