/*
 * Stand-in for the selection listener of the Android-PickerView wheel library (com.contrarywind),
 * which no Maven registry serves.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
