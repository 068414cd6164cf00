/*
 * Holds one scene as the client receives it: identity, room, icon, enable flag, where it executes,
 * its actions and the linkages that trigger it. Most members are plain getters and setters. The
 * derived parts are the is… checks, which compare string or int codes against the constants at the
 * top, and getSceneLinkageList, which parses a JSON string carried in extendVO on first use and
 * caches the result. The class is Serializable, but the parsed linkage list is transient, so a
 * copy restored by Java serialization parses it again from extendVO on first access.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ArgMeshSceneInfo implements Serializable {

    /**
     * The values differ from the constant names: ACTION_TYPE_DEVICE_GROUP holds "DeviceMeshGroup"
     * and ACTION_TYPE_LIGHT_CONTROL holds "DeviceGroup", so match on the constants, not on
     * similar-looking text.
     */
    public static final String ACTION_TYPE_SCENE_ACTION = "SceneAction";
    public static final String ACTION_TYPE_DEVICE_GROUP = "DeviceMeshGroup";
    public static final String ACTION_TYPE_LIGHT_CONTROL = "DeviceGroup";
    public static final String ACTION_TYPE_BATCH_ON = "DeviceBatchOn";
    public static final String ACTION_TYPE_BATCH_OFF = "DeviceBatchOff";
    public static final String ACTION_TYPE_DEVICE_ONCE = "DeviceOnce";

    /**
     * Codes compared against executePosition; only LOCAL ("3") and MIX ("4") are tested here, by
     * isLocalScene and isMixScene, and they are strings, so a numeric 3 would never match.
     */
    public static final String EXECUTE_POSITION_GATEWAY = "1";
    public static final String EXECUTE_POSITION_CLOUD = "2";
    public static final String EXECUTE_POSITION_LOCAL = "3";
    public static final String EXECUTE_POSITION_MIX = "4";

    /**
     * LINK_TYPE_DEVICE holds "device", the same text as the value of
     * ArgSceneLinkage.LinkType.DEVICE.
     */
    public static final String LINK_TYPE_WEATHER = "weather";
    public static final String LINK_TYPE_TIMER = "timer";
    public static final String LINK_TYPE_DEVICE = "device";


    private String description;
    private String enable;
    private String rhythmicAction;
    private String executePosition;
    private String icon;
    private String localSceneId;
    private String sceneId;
    private String pic;
    private String roomId;
    private String sceneName;
    private String netId;
    private String netKey;
    /**
     * Wrapper around the action list; null until set or parsed, and getActions returns it as is.
     */
    private ArgSceneInfoActions actions;
    private List<String> actionTypeList;    //存储这个设备操作中 都用了哪些 action类型
    /**
     * transient keeps this out of Java serialization, which matters because ArgSceneLinkage is not
     * Serializable and writing a non-empty list would throw NotSerializableException; Gson also
     * skips transient fields by default, so only extendVO's JSON string travels.
     */
    private transient List<ArgSceneLinkage> sceneLinkageList;
    /**
     * Carries the linkage list as a JSON string under the key "sceneLinkageList", not as an array;
     * getSceneLinkageList parses it.
     */
    private ExtendVO extendVO;

    private String roomName;
    private List<String> actionDevicePicList;
    private List<String> linkDevicePicList;
    private List<String> linkTypeList;

    /**
     * cycleScene, subScene and executeStatus are read as flags by comparing with 1, so any other
     * value, including the default 0, counts as false.
     */
    private int cycleScene;    //是否循环场景 cycleScene
    private int subScene;    //是否子场景 subScene
    private int repeatNum;    //重复次数 repeatNum
    private int executeStatus;    //执行状态 executeStatus
    private int executeNum;    //执行次数 executeNum
    private int type;
    private int deviceNumber;    //设备数量 deviceNumber
    private String hasMeshDeviceInAction; //action 中是否有mesh 设备 （0：否，1：是）
    private String hasMeshDeviceInLinkage;//linkage 中是否有mesh 设备 （0：否，1：是）
    private boolean isCommonScene;    //是否是通用场景

    public List<String> getActionDevicePicList() {
        return actionDevicePicList;
    }

    public List<String> getActionTypeList() {
        return actionTypeList;
    }

    public ArgSceneInfoActions getActions() {
        return actions;
    }

    /**
     * The getter names differ from the fields: executeStatus is read here and executeNum by
     * getCycleSceneExecutedNum, and both are written by the setCycleScene… setters.
     */
    public int getCycleSceneExecuteStatus() {
        return executeStatus;
    }

    public int getCycleSceneExecutedNum() {
        return executeNum;
    }

    public String getDescription() {
        return description;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public String getEnable() {
        return enable;
    }

    public String getExecutePosition() {
        return executePosition;
    }

    public ExtendVO getExtendVO() {
        return extendVO;
    }

    public String getHasMeshDeviceInAction() {
        return hasMeshDeviceInAction;
    }

    public String getHasMeshDeviceInLinkage() {
        return hasMeshDeviceInLinkage;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getLinkDevicePicList() {
        return linkDevicePicList;
    }

    public List<String> getLinkTypeList() {
        return linkTypeList;
    }

    public String getLocalSceneId() {
        return localSceneId;
    }

    public String getNetId() {
        return netId;
    }

    public String getNetKey() {
        return netKey;
    }

    public String getPic() {
        return pic;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public String getRhythmicAction() {
        return rhythmicAction;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSceneId() {
        return sceneId;
    }

    /**
     * Builds the list from extendVO's JSON string on first call and caches it. A null extendVO or
     * an empty string returns null. If GsonUtils.fromJson throws, the exception is swallowed, the cache stays
     * null and the next call tries again.
     */
    public List<ArgSceneLinkage> getSceneLinkageList() {
        if (sceneLinkageList == null && extendVO != null && !TextUtils.isEmpty(extendVO.sceneLinkageListJson)) {
            try {
                // The returned list is the cached field itself, so changes a caller makes to it
                // show up in later calls.
                sceneLinkageList = (List<ArgSceneLinkage>) GsonUtils.fromJson(extendVO.sceneLinkageListJson, GsonUtils.getListType(ArgSceneLinkage.class));
            } catch (Exception e) {
            }
        }
        return sceneLinkageList;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getSubScene() {
        return subScene;
    }

    public int getType() {
        return type;
    }

    /**
     * True when either field is exactly "1"; null or any other text, including "0", counts as no
     * mesh device.
     */
    public boolean hasMeshDevice() {
        return "1".equals(hasMeshDeviceInLinkage) || "1".equals(hasMeshDeviceInAction);
    }

    public boolean isCommonScene() {
        return isCommonScene;
    }

    public boolean isCycleScene() {
        return cycleScene == 1;
    }

    public boolean isCycleSceneExecuting() {
        return executeStatus == 1;
    }

    /**
     * Anything other than the exact text "0" counts as enabled, so a null or missing enable field
     * yields true.
     */
    public boolean isEnable() {
        return !"0".equals(enable);
    }

    /**
     * TextUtils.equals tolerates null, so a scene with no executePosition is neither local nor mix
     * rather than throwing.
     */
    public boolean isLocalScene() {
        return TextUtils.equals(executePosition, EXECUTE_POSITION_LOCAL);
    }

    public boolean isMixScene() {
        return TextUtils.equals(executePosition, EXECUTE_POSITION_MIX);
    }

    public boolean isSubScene() {
        return subScene == 1;
    }


    public void setActionDevicePicList(List<String> actionDevicePicList) {
        this.actionDevicePicList = actionDevicePicList;
    }

    public void setActionTypeList(List<String> actionTypeList) {
        this.actionTypeList = actionTypeList;
    }

    public void setActions(ArgSceneInfoActions actions) {
        this.actions = actions;
    }

    public void setCycleSceneExecuteNum(int executeNum) {
        this.executeNum = executeNum;
    }

    public void setCycleSceneExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setExecutePosition(String executePosition) {
        this.executePosition = executePosition;
    }

    public void setExtendVO(ExtendVO extendVO) {
        this.extendVO = extendVO;
    }

    public void setHasMeshDeviceInAction(String hasMeshDeviceInAction) {
        this.hasMeshDeviceInAction = hasMeshDeviceInAction;
    }

    public void setHasMeshDeviceInLinkage(String hasMeshDeviceInLinkage) {
        this.hasMeshDeviceInLinkage = hasMeshDeviceInLinkage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsCommonScene(boolean commonScene) {
        isCommonScene = commonScene;
    }

    public void setLinkDevicePicList(List<String> linkDevicePicList) {
        this.linkDevicePicList = linkDevicePicList;
    }

    public void setLinkTypeList(List<String> linkTypeList) {
        this.linkTypeList = linkTypeList;
    }

    public void setLocalSceneId(String localSceneId) {
        this.localSceneId = localSceneId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public void setRhythmicAction(String rhythmicAction) {
        this.rhythmicAction = rhythmicAction;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Replaces the cache directly; a non-null list bypasses parsing extendVO, while passing null
     * makes the next getSceneLinkageList parse extendVO again.
     */
    public void setSceneLinkageList1(List<ArgSceneLinkage> sceneLinkageList) {
        this.sceneLinkageList = sceneLinkageList;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSubScene(int subScene) {
        this.subScene = subScene;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Serializable like its outer class, so the linkage JSON survives Java serialization even
     * though the parsed list does not. The private constructor means code outside ArgMeshSceneInfo
     * cannot create one with new.
     */
    public static class ExtendVO implements Serializable {
        @SerializedName("sceneLinkageList")
        private String sceneLinkageListJson;

        private ExtendVO() {
        }

        public String getSceneLinkageListJson() {
            return sceneLinkageListJson;
        }

        /**
         * Changing the JSON after the list has been parsed has no effect on getSceneLinkageList
         * until its cache is cleared with setSceneLinkageList1(null).
         */
        public void setSceneLinkageListJson(String sceneLinkageListJson) {
            this.sceneLinkageListJson = sceneLinkageListJson;
        }
    }
}
