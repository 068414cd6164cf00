/*
 * Contract for stepping through sub-packages: the count, the current index, a check for more, and
 * advancing.
 */
package ai.solvovex.android.mesh.data;

public interface Subpackage {

    int getCount();

    int getCurrentIndex();

    boolean hasNext();

    void moveToNext();

}
