/*
 * Touch handler for a room row. A press starts a drag of that row through the adapter's
 * ItemDragHandle, and a release fires the view's click.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomManageItemAdapter;
import ai.solvovex.app.akeetabone.base.QuickAdapter;

import android.view.MotionEvent;
import android.view.View;

public final class RoomItemTouchListener implements View.OnTouchListener {

    public final Britetro_RoomManageItemAdapter adapter;

    public final QuickAdapter.QuickViewHolder viewHolder;

    public RoomItemTouchListener(Britetro_RoomManageItemAdapter roomManageItemAdapter,
                                 QuickAdapter.QuickViewHolder quickViewHolder) {
        this.adapter = roomManageItemAdapter;
        this.viewHolder = quickViewHolder;
    }

    // touch down starts dragging the item, touch up counts as a click
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. Move and cancel events fall through
        // with no effect.
        if (action != 0) {
            if (action == 1) {
                view.performClick();
            }
        } else {
            Britetro_RoomManageItemAdapter.OnItemClickListener listener = adapter.itemClickListener;
            // With no listener set, a press does nothing. The cast assumes the listener is an
            // ItemDragHandle, and any other type throws ClassCastException.
            if (listener != null) {
                ((ItemDragHandle) listener).itemTouchHelper.startDrag(viewHolder);
            }
        }
        // Returning true consumes every event, so the view's normal click handling runs only
        // through the explicit performClick on release.
        return true;
    }
}
