package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;

import com.chad.library.adapter.base.listener.OnItemDragListener;

/**
 * Holds the activity for the OnItemDragListener callbacks and declares no overrides of its own.
 */
public class EditFloorListener implements OnItemDragListener {
    public final EditFloorActivity activity;



    public EditFloorListener(EditFloorActivity activity) {
        this.activity = activity;
    }
}
