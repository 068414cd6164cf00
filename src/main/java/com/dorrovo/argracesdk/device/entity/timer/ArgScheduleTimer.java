/*
 * Execution time of a schedule, with date, hour, minute, second and week held as strings.
 */
package com.dorrovo.argracesdk.device.entity.timer;

/**
 * 定时的执行时间
 */
public class ArgScheduleTimer {
    /**
     * No range or format checks: an hour of "25" or an empty string is stored as given.
     */
    private String date;
    private String hour;
    private String minute;
    private String second;
    private String week;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    /**
     * second can be set but has no getter here, so it cannot be read back through this class.
     */
    public void setSecond(String second) {
        this.second = second;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
