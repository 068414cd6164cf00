/*
 * Adapter listener whose only job is to carry the ItemTouchHelper. RoomItemTouchListener casts the
 * adapter's listener to this type to start a drag.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomManageItemAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class ItemDragHandle implements Britetro_RoomManageItemAdapter.OnItemClickListener {

    public final ItemTouchHelper itemTouchHelper;

    public ItemDragHandle(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

}
