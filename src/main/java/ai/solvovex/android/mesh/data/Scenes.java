/*
 * Plain holder that pairs a uuid string with a list of scenes.
 */
package ai.solvovex.android.mesh.data;

import ai.solvovex.android.mesh.Scene;

import java.util.List;

public class Scenes {
    public String uuid;
    public List<Scene> scenes;
}
