/*
 * Shared comparator that orders NetworkKey objects by ascending key index. Integer.compare avoids
 * overflow, and objects of any other type fail the cast.
 */
package sorting;

import ai.solvovex.android.mesh.NetworkKey;

import java.util.Comparator;

public final class NetworkKeyIndexComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        return Integer.compare(((NetworkKey) obj1).getKeyIndex(), ((NetworkKey) obj2).getKeyIndex());
    }
    public static final NetworkKeyIndexComparator INSTANCE = new NetworkKeyIndexComparator();
}
