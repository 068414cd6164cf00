/*
 * Shared comparator that orders ApplicationKey objects by ascending key index. Integer.compare
 * avoids the overflow that subtraction can cause, and objects of any other type fail the cast.
 */
package sorting;

import ai.solvovex.android.mesh.ApplicationKey;

import java.util.Comparator;

public final class ApplicationKeyIndexComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        return Integer.compare(((ApplicationKey) obj1).getKeyIndex(), ((ApplicationKey) obj2).getKeyIndex());
    }
    public static final ApplicationKeyIndexComparator INSTANCE = new ApplicationKeyIndexComparator();
}
