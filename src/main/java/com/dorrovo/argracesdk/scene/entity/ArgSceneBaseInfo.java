/*
 * Mutable scene body shared by create and update: ArgSceneCreateInfo adds houseId, ArgSceneDetail
 * adds sceneId, and ArgSceneManager turns the whole object into one JSON string with Gson. The
 * condition holds device and timer lists, conditionType picks between all and any, and actions
 * lists what the scene does. sceneType, actionDeviceCount and commonScene have setters only, so
 * they are read only through serialisation. Nothing here checks one field against another, so
 * callers keep them consistent.
 */
package com.dorrovo.argracesdk.scene.entity;

import java.util.List;

/**
 * 场景基本信息：名称、图片、类型、触发条件及动作
 */
public class ArgSceneBaseInfo {
    private String sceneName;
    private String sceneImage;
    /**
     * Reuses ArgSceneInfo's enum, so All can be set here too. By default Gson writes an enum by
     * its constant name, such as "Manual", not by the number from getType.
     */
    private ArgSceneInfo.ArgSceneType sceneType;
    /**
     * Also written to JSON by constant name, ALL or ANY.
     */
    private ArgSceneConditionType conditionType;
    /**
     * May be left null; Gson leaves null fields out by default, so the condition key is then
     * absent from the JSON.
     */
    private ArgSceneCondition condition;
    private List<ArgSceneAction> actions;
    /**
     * Only set, never derived here: nothing counts the devices in actions, so the caller must keep
     * this number in step with them.
     */
    private int actionDeviceCount;
    /**
     * Setter-only flag that reaches the server only as the commonScene key in the serialised JSON.
     */
    private boolean commonScene;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneImage() {
        return sceneImage;
    }

    public void setSceneImage(String sceneImage) {
        this.sceneImage = sceneImage;
    }

    public void setSceneType(ArgSceneInfo.ArgSceneType sceneType) {
        this.sceneType = sceneType;
    }

    public ArgSceneConditionType getConditionType() {
        return conditionType;
    }

    public void setConditionType(ArgSceneConditionType conditionType) {
        this.conditionType = conditionType;
    }

    public ArgSceneCondition getCondition() {
        return condition;
    }

    public void setCondition(ArgSceneCondition condition) {
        this.condition = condition;
    }

    public List<ArgSceneAction> getActions() {
        return actions;
    }

    public void setActions(List<ArgSceneAction> actions) {
        this.actions = actions;
    }

    public void setActionDeviceCount(int actionDeviceCount) {
        this.actionDeviceCount = actionDeviceCount;
    }

    public void setCommonScene(boolean commonScene) {
        this.commonScene = commonScene;
    }

    /**
     * 条件满足方式：全部满足或任一满足
     */
    public enum ArgSceneConditionType {
        /**
         * Constants are sent by name, so renaming one changes the JSON sent on create and update.
         */
        ALL,
        ANY
    }

    /**
     * 触发条件：设备条件与定时条件
     */
    public static class ArgSceneCondition {
        /**
         * Either list may be left null and is then omitted from the JSON; an empty list is still
         * written as an empty array.
         */
        private List<ArgSceneDeviceCondition> device;
        private List<ArgSceneTimerCondition> timer;

        public List<ArgSceneDeviceCondition> getDevice() {
            return device;
        }

        public void setDevice(List<ArgSceneDeviceCondition> device) {
            this.device = device;
        }

        public List<ArgSceneTimerCondition> getTimer() {
            return timer;
        }

        public void setTimer(List<ArgSceneTimerCondition> timer) {
            this.timer = timer;
        }
    }

    /**
     * 定时条件
     */
    public static class ArgSceneTimerCondition {
        /**
         * The timer is stored as free text; no format is checked on set.
         */
        private String timer;
        private String createTime;
        /**
         * The array is stored and returned by reference, so editing the array from getDaysOfWeek
         * changes this condition as well.
         */
        private int[] daysOfWeek;

        public String getTimer() {
            return timer;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int[] getDaysOfWeek() {
            return daysOfWeek;
        }

        /**
         * Stores the caller's array itself, not a copy; later changes to it show up in this
         * condition.
         */
        public void setDaysOfWeek(int[] daysOfWeek) {
            this.daysOfWeek = daysOfWeek;
        }
    }

    /**
     * 设备属性条件
     */
    public static class ArgSceneDeviceCondition {
        /**
         * All fourteen fields are plain strings, including values, compare operator and times, so
         * no numeric, range or time checks happen on set.
         */
        private String roomId;
        private String roomName;
        private String productKey;
        private String placeHolderId;
        private String deviceName;
        private String deviceImage;
        private String propertyType;
        private String propertyName;
        private String propertyNameLabel;
        /**
         * propertyValues and propertyValue are separate fields; nothing here derives one from the
         * other.
         */
        private String propertyValues;
        private String propertyValue;
        /**
         * The comparison is free text; nothing in this class restricts it to a fixed set of
         * operators.
         */
        private String propertyCompare;
        /**
         * startTime and stopTime are stored independently; no check here relates one to the other.
         */
        private String startTime;
        private String stopTime;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getProductKey() {
            return productKey;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public String getPlaceHolderId() {
            return placeHolderId;
        }

        public void setPlaceHolderId(String placeHolderId) {
            this.placeHolderId = placeHolderId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceImage() {
            return deviceImage;
        }

        public void setDeviceImage(String deviceImage) {
            this.deviceImage = deviceImage;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertyNameLabel() {
            return propertyNameLabel;
        }

        public void setPropertyNameLabel(String propertyNameLabel) {
            this.propertyNameLabel = propertyNameLabel;
        }

        public String getPropertyValues() {
            return propertyValues;
        }

        public void setPropertyValues(String propertyValues) {
            this.propertyValues = propertyValues;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

        public String getPropertyCompare() {
            return propertyCompare;
        }

        public void setPropertyCompare(String propertyCompare) {
            this.propertyCompare = propertyCompare;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }
    }
}
