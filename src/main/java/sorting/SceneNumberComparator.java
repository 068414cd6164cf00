/*
 * Shared comparator that orders Scene objects by ascending scene number. Objects of any other type
 * fail the cast with ClassCastException.
 */
package sorting;

import ai.solvovex.android.mesh.Scene;

import java.util.Comparator;

public final class SceneNumberComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        return Integer.compare(((Scene) obj1).getNumber(), ((Scene) obj2).getNumber());
    }
    public static final SceneNumberComparator INSTANCE = new SceneNumberComparator();
}
