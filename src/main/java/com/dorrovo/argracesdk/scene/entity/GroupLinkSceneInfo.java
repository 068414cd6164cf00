/*
 * Holds one device's entry for a local scene: its mesh address, action order, delay, position,
 * product and property text, plus result, retry and sort values. It is a plain holder with getters
 * and setters, no logic and no checks, so int fields read 0 and String fields null until set.
 */
package com.dorrovo.argracesdk.scene.entity;

public class GroupLinkSceneInfo {

    private int meshAddr; //  设备meshID.
    private int actionNumber;  //设置场景动作的序号
    private String houseId;
    /**
     * A long, like ArgSceneAction.deviceDelay; this class fixes no unit for it.
     */
    private long delay;    //延时
    private String localSceneId; //场景id
    private int position; //设备位置
    private String productKey;
    /**
     * A single String, not a list; any structure inside it is up to the code that writes it.
     */
    private String property;    //有哪些设备属性项
    /**
     * result, retry and sort are bare ints with no range checks, so negative values pass through
     * the setters unchanged.
     */
    private int result;
    private int retry;
    private int sort;
    private int type; //卡片类型
    /**
     * Separate from type; both are ints, and no constants for their values are defined here.
     */
    private int executeType;//执行方式

    public int getActionNumber() {
        return actionNumber;
    }

    public long getDelay() {
        return delay;
    }

    public int getExecuteType() {
        return executeType;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getLocalSceneId() {
        return localSceneId;
    }

    public int getMeshAddr() {
        return meshAddr;
    }

    public int getPosition() {
        return position;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProperty() {
        return property;
    }

    public int getResult() {
        return result;
    }

    public int getRetry() {
        return retry;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public void setActionNumber(int actionNumber) {
        this.actionNumber = actionNumber;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setExecuteType(int executeType) {
        this.executeType = executeType;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setLocalSceneId(String localSceneId) {
        this.localSceneId = localSceneId;
    }

    public void setMeshAddr(int meshAddr) {
        this.meshAddr = meshAddr;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }
}
