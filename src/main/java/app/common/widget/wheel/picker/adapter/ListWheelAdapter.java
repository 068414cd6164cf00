/*
 * Feeds a wheel picker from a list, with a null list acting as an empty one.
 */
package app.common.widget.wheel.picker.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a list: one row per element, shown with its toString.
 */
public class ListWheelAdapter<T> implements WheelAdapter<T> {

    public final List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside 0..count-1 gives null instead of throwing. With a null list the count
        // is 0, so every index gives null.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        // Matching uses equals; the result is -1 when the list is null or lacks the item.
        return items == null ? -1 : items.indexOf(item);
    }
}
