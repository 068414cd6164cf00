/*
 * Plain holder that pairs a uuid string with a list of application keys.
 */
package ai.solvovex.android.mesh.data;

import ai.solvovex.android.mesh.ApplicationKey;

import java.util.List;

public class ApplicationKeys {
    public String uuid;
    public List<ApplicationKey> applicationKeys;

}
