/*
 * Extends the simple family model with member and room lists, a device total and an SI project
 * flag. setRoomInfo builds deviceCount from each room's device list size. isMyselfOwn and
 * sortMembers both treat a member whose type is 0 as the owner, and both iterate members directly,
 * so that list must be set first.
 */
package ai.solvovex.app.britetro.data.model;

import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.List;

public class Britetro_FamilySettingsModel extends Britetro_SimpleFamilyModel {

    private List<ArgHouseMember> members;
    private List<ArgRoomInfo> roomInfo;
    private int deviceCount;
    private boolean isSIProject;

    public Britetro_FamilySettingsModel() {
        // Delegates to the two-argument constructor with a null id and name. Members and roomInfo
        // stay null until set.
        this(null,null);
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public List<ArgHouseMember> getMembers() {
        return members;
    }

    public List<ArgRoomInfo> getRoomInfo() {
        return roomInfo;
    }

    public boolean isMyselfOwn(String account) {
        boolean ret = false;
        for (ArgHouseMember member : members) {
            if (member == null) {
                continue;
            }
            // Matches the account, ignoring case, against the member's mobile, email or username.
            // account itself must be non-null, since equalsIgnoreCase is called on it.
            boolean isAccountMatch = account.equalsIgnoreCase(member.getMobile()) || account.equalsIgnoreCase(member.getEmail()) || account.equalsIgnoreCase(member.getUsername());
            if (isAccountMatch && member.getType() == 0) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public boolean isSIProject() {
        return isSIProject;
    }

    public void setMembers(List<ArgHouseMember> members) {
        this.members = members;
    }

    public void setRoomInfo(List<ArgRoomInfo> roomInfo) {
        this.roomInfo = roomInfo;
        if (roomInfo != null) {
            for (ArgRoomInfo info : roomInfo) {
                // Each room adds its device list size, or 0 when that list is null. For example,
                // rooms with 2, null and 3 devices add 5.
                deviceCount += info.getDevices()!=null?info.getDevices().size():0;
            }
        }
    }

    public void setSIProject(boolean SIProject) {
        isSIProject = SIProject;
    }

    public void sortMembers() {
        for (ArgHouseMember member : members) {
            if (member == null){
                continue;
            }
            if (member.getType() == 0) {
                // Builds a new list with the owner first, followed by the other members in their
                // original order, then replaces the field. For example, [A, B(owner), C] becomes
                // [B, A, C]. The break right after the removal stops the for-each before it runs
                // on over the changed list.
                ArrayList<ArgHouseMember> list = new ArrayList<>();
                list.add(member);
                members.remove(member);
                list.addAll(members);
                members = list;
                break;
            }
        }
    }

    public Britetro_FamilySettingsModel(String id, String name) {
        super(id, name);
    }
}
