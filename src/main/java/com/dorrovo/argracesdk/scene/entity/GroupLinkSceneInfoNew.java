/*
 * Holds a local scene as a header and its commands: house, scene ids, name, icon and room, plus a
 * list of SceneCommand. It is a plain holder with no logic; the list is stored and returned as
 * given, so callers share the same List object.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.dorrovo.argracesdk.scene.entity.inner.SceneCommand;

import java.util.List;

public class GroupLinkSceneInfoNew {

    private String houseId;
    /**
     * Both localSceneId and sceneId are kept; no method here derives one from the other.
     */
    private String localSceneId; //场景id
    private String sceneId;
    /**
     * Named name here, while ArgMeshSceneInfo calls its scene name sceneName; a JSON mapper
     * matching by field name needs the key "name" for this class.
     */
    private String name;    //场景名称
    private String icon;
    private String roomId;
    private String roomName;

    private List<SceneCommand> sceneCommandList;

    public String getHouseId() {
        return houseId;
    }

    public String getIcon() {
        return icon;
    }

    public String getLocalSceneId() {
        return localSceneId;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<SceneCommand> getSceneCommandList() {
        return sceneCommandList;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLocalSceneId(String localSceneId) {
        this.localSceneId = localSceneId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSceneCommandList(List<SceneCommand> sceneCommandList) {
        this.sceneCommandList = sceneCommandList;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
