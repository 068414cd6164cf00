/*
 * Stand-in for the adapter interface of the Android-PickerView wheel library (com.contrarywind),
 * which no Maven registry serves: the members the app calls, written from its callers.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
