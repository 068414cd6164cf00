/*
 * Each of the three drag callbacks (start, moving and end) has an empty body. Any reordering done
 * by the adapter's own drag support therefore happens with no reaction from this listener.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the activity for the OnItemDragListener callbacks; dragging needs no extra handling.
 */
public class EditFloorListener implements OnItemDragListener {
    public final EditFloorActivity activity;



    public EditFloorListener(EditFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
    }
}
