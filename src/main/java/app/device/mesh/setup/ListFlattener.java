/*
 * Flattens an array of results into one list. Each element that is a List has all its items
 * appended in array order, and every other element is skipped. A null array gives an immutable
 * empty list. The controller passed to the constructor is not kept.
 */
package app.device.mesh.setup;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ListFlattener implements Function {
    public ListFlattener(RoomGroupController controller) {
    }

    @Override
    public Object apply(Object input) throws Exception {
        List flattenedList;
        Object[] lists = (Object[]) input;
        if (lists != null) {
            flattenedList = new ArrayList();

            for (Object o : lists) {
                if (o instanceof List) {
                    flattenedList.addAll((Collection) o);
                }
            }
        } else {
            flattenedList = Collections.emptyList();
        }

        return flattenedList;
    }
}
