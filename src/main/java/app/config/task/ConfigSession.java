/*
 * Per-device data that a ConfigTask is typed on: the device address, its name and an Android
 * Context.
 */
package app.config.task;

import android.content.Context;

public class ConfigSession {
    public String address;
    public String name;
    public Context context;
}
