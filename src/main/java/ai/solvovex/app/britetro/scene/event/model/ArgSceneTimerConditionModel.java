/*
 * Serializable bean for a time-based scene condition that stores a time string, a creation-time
 * string and an int array of weekdays behind getters and setters.
 */
package ai.solvovex.app.britetro.scene.event.model;

import java.io.Serializable;

/**
 * 场景时间条件数据模型类
 */
public class ArgSceneTimerConditionModel implements Serializable {

    private String timer;   // 时间
    private String createTime;  // 创建时间
    private int[] daysOfWeek; // 一周几天

    public String getCreateTime() {
        return createTime;
    }

    public int[] getDaysOfWeek() {
        return daysOfWeek;
    }

    public String getTimer() {
        return timer;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the array reference as passed, so later changes the caller makes to that array show
     * through getDaysOfWeek.
     */
    public void setDaysOfWeek(int[] daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }
}
