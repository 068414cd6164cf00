/*
 * Event wrapping a list of ArgDeviceChange entries so several device status changes travel in one
 * post; the list is stored as given.
 */
package ai.solvovex.app.britetro.events;

import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;

import java.util.List;

public class DeviceStatusMergeChangeEvent {
    private List<ArgDeviceChange> changeList;

    public DeviceStatusMergeChangeEvent(List<ArgDeviceChange> changeList) {
        this.changeList = changeList;
    }

    public List<ArgDeviceChange> getChangeList() {
        return changeList;
    }
}
