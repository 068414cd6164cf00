/*
 * Plain holder that pairs a uuid string with a list of groups.
 */
package ai.solvovex.android.mesh.data;

import ai.solvovex.android.mesh.Group;

import java.util.List;

public class Groups {
    public String uuid;
    public List<Group> groups;
}
