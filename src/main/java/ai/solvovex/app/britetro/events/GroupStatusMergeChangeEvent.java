/*
 * Event wrapping a list of GroupStatusChange entries so several group status changes arrive in one
 * post; the list is stored as given.
 */
package ai.solvovex.app.britetro.events;

import com.dorrovo.argracesdk.device.entity.GroupStatusChange;

import java.util.List;

public class GroupStatusMergeChangeEvent {
    private List<GroupStatusChange> changeList;

    public GroupStatusMergeChangeEvent(List<GroupStatusChange> changeList) {
        this.changeList = changeList;
    }

    public List<GroupStatusChange> getChangeList() {
        return changeList;
    }
}
