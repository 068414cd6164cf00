/*
 * Pairs a home device model with a selection flag that defaults to false.
 */
package app.device.holder;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

public class DeviceState {
    public Britetro_HomeDeviceModel device;
    public boolean selected;
}
