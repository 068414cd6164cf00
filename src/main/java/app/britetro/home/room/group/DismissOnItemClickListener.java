/*
 * Handles a tap on a floor in FloorListPopup. It closes the popup and then reports the tapped
 * position to the popup's floor listener.
 */
package app.britetro.home.room.group;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DismissOnItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final FloorListPopup dialog;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The popup is dismissed even when no listener is set.
        dialog.dismiss();
        FloorListPopup.FloorSelectListener floorSelectListener = dialog.floorSelectListener;
        // The listener is optional; without one the selection is dropped.
        if (floorSelectListener != null) {
            floorSelectListener.onFloorSelected(position);
        }
    }

    public DismissOnItemClickListener(FloorListPopup dialog) {
        this.dialog = dialog;
    }
}
