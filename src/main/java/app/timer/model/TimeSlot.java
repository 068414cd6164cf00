/*
 * Plain mutable holder for one time of day as an hour and a minute, with an enabled flag.
 */
package app.timer.model;

public class TimeSlot {
    public int hour;
    public int minute;
    public boolean enabled;

    public TimeSlot(int hour, int minute, boolean enabled) {
        this.hour = hour;
        this.minute = minute;
        this.enabled = enabled;
    }
}
