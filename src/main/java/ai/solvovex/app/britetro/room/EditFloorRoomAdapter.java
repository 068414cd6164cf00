/*
 * Binds each room of the floor to a row that shows its name, with a delete icon whose taps are
 * reported as child clicks. DraggableModule gives the adapter the drag support that the activity
 * switches on.
 */
package ai.solvovex.app.britetro.room;

import com.chad.library.adapter.base.module.DraggableModule;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.star.oem.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EditFloorRoomAdapter extends
        BaseQuickAdapter<Britetro_SimpleRoomModel, BaseViewHolder> implements DraggableModule {


    public EditFloorRoomAdapter() {
        // Starts with no data; the activity supplies rooms through setList.
        super(R.layout.item_edit_floor_room, null);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Britetro_SimpleRoomModel item) {
        helper.setText(R.id.tv_room_name, item.getName());
    }
}
