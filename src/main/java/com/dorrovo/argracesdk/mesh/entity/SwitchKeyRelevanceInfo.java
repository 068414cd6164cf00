/*
 * Records one binding between a key on a switch device and a target. It holds the pressed key, the
 * press mode, the binding type and, for mode bindings, the target key. Accessors only read and
 * write fields. Binding types 2 to 5 have constants at the end of the class, but type 1 has none.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class SwitchKeyRelevanceInfo {
    /**
     *     id 主键id
     *     relativeId 关联目标id
     *     type 类型：1关联开关和模式，2关联亮度，3关联色温，4关联窗帘，5关联设备开关和模式
     *     pressKey 触发开关按键位
     *     pressModel 开关模式：0开，1关，2短按，3长按，4短按关/长按开,5场景切换
     *             20=一路开/三路亮度 21=一路开/三路色温 22=一路开/全灰 23=一路开/全彩
     *             24=一路短按切换 25=一路长按循环调光 26=一路短按切换/长按循环调光
     *             101=窗帘开 102=窗帘闭 103=窗帘暂停 104=窗帘50%(AB) 105=窗帘滑到任意值
     *     relativeKey 目标开关按键位(模式关联，亮度关联不需要)
     */
    private long id,relativeId;
    /**
     * deviceId, id and relativeId are longs, while type, pressKey, relativeKey and deleted are
     * ints. Every unset one of them reads as 0. For example, a brightness binding that needs no
     * target key leaves relativeKey at 0.
     */
    private long deviceId;
    private String createTime, modifyTime;
    /**
     * pressModel is a String even though the documented codes are numbers, so compare it as text,
     * for example "101" rather than 101. Nothing here parses it.
     */
    private String pressModel;
    private int pressKey;
    /**
     * deleted is an int flag, and nothing in this class filters records on it.
     */
    private int type,relativeKey,deleted;

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getPressKey() {
        return pressKey;
    }

    public String getPressModel() {
        return pressModel;
    }

    public long getRelativeId() {
        return relativeId;
    }

    public int getRelativeKey() {
        return relativeKey;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPressKey(int pressKey) {
        this.pressKey = pressKey;
    }

    public void setPressModel(String pressModel) {
        this.pressModel = pressModel;
    }

    public void setRelativeId(long relativeId) {
        this.relativeId = relativeId;
    }

    public void setRelativeKey(int relativeKey) {
        this.relativeKey = relativeKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Type 1, which the field comment lists as switch and mode, has no constant here. Compare
     * getType() with 1 directly for it.
     */
    public static final int SWITCH_KEY_RELEVANCE_TYPE_BRIGHTNESS = 2;
    public static final int SWITCH_KEY_RELEVANCE_TYPE_TEMPERATURE = 3;
    public static final int SWITCH_KEY_RELEVANCE_TYPE_CURTAIN = 4;
    public static final int SWITCH_KEY_RELEVANCE_TYPE_SWITCH_AND_MODE = 5;
}
