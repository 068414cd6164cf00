/*
 * A mutable holder for one scene command, made only of getters and setters with no checks, so each
 * field keeps its Java default (0, 0L or null) until a setter runs; isCycleScene is the only
 * member that derives a value instead of returning a field.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

public class SceneCommand {

    /**
     * retry and delay are stored exactly as given; nothing here rejects negative or zero values,
     * so any range rule must be enforced by the caller.
     */
    private int retry;
    private long delay;

    private int meshAddr;

    private String localSceneId;

    private String property;
    private String houseId;
    private String productKey;
    private int position;
    private int type;
    private int executeType;
    private int sort;
    /**
     * Read as a flag by isCycleScene, but stored as an int, so callers may set values other than 0
     * and 1.
     */
    private int cycleScene;
    private int cycleTime;
    private int actionNumber;
    private int result;

    public int getActionNumber() {
        return actionNumber;
    }

    public void setActionNumber(int actionNumber) {
        this.actionNumber = actionNumber;
    }

    public int getCycleScene() {
        return cycleScene;
    }

    public void setCycleScene(int cycleScene) {
        this.cycleScene = cycleScene;
    }

    public int getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }

    public int getExecuteType() {
        return executeType;
    }

    public void setExecuteType(int executeType) {
        this.executeType = executeType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public int getMeshAddr() {
        return meshAddr;
    }

    public void setMeshAddr(int meshAddr) {
        this.meshAddr = meshAddr;
    }

    public String getLocalSceneId() {
        return localSceneId;
    }

    public void setLocalSceneId(String localSceneId) {
        this.localSceneId = localSceneId;
    }

    /**
     * True only when cycleScene is exactly 1: 0, 2 or -1 all give false, so code that sets a
     * different nonzero value to mean "cycling" reads back false here.
     */
    public boolean isCycleScene() {
        return cycleScene == 1;
    }
}
