/*
 * Plain holder that pairs a uuid string with a list of provisioners.
 */
package ai.solvovex.android.mesh.data;

import ai.solvovex.android.mesh.Provisioner;

import java.util.List;

public class Provisioners {
    public String uuid;
    public List<Provisioner> provisioners;
}
