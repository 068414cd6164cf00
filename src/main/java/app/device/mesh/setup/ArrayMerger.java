/*
 * Flattens an array of results into one list: each entry that is a List has all its elements
 * appended in array order, and other entries are skipped.
 */
package app.device.mesh.setup;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ArrayMerger implements Function {
    public ArrayMerger(RoomGroupController controller) {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        List list;
        Object[] results = (Object[]) obj;
        // A null array gives an immutable empty list. For example, the array [[a, b], "x", [c]]
        // gives [a, b, c].
        if (results != null) {
            ArrayList merged = new ArrayList();
            list = merged;
            for (Object item : results) {
                if (item instanceof List) {
                    merged.addAll((Collection) item);
                }
            }
        } else {
            list = Collections.emptyList();
        }
        return list;
    }
}
