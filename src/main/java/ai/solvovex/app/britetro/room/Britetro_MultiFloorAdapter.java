/*
 * Multi-item adapter that serves both the room management list and the room pick lists; each
 * HeaderItem's item type selects one of three layouts: header, room or footer. Selection comes
 * from selectRoom: either one selectedRoomId, or, in gateway-link mode, a map of toggled room ids,
 * and convert reads whichever applies to mark rows as selected. Plain row clicks are forwarded to
 * onRoomClickListener, and clicks on four child views go to the separately set child-click
 * listener.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.callback.HeaderItem;
import ai.star.oem.R;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 楼层房间列表：楼层标题(-99/105)、房间(100/103/106)、添加房间(101/104, and the 106 entry without a room)
 */
public class Britetro_MultiFloorAdapter extends BaseMultiItemQuickAdapter<HeaderItem<Britetro_SimpleRoomModel>, BaseViewHolder> {
    public String selectedRoomId;
    /**
     * Chooses which selection store convert reads; switching modes does not clear either store.
     */
    public boolean gatewayLinkRoomMode;
    /** Gateway-link mode picks several rooms: room id to picked. */
    public final Map<String, Boolean> roomSelections = new HashMap<>();
    /**
     * Optional; while it is null, plain row clicks are dropped.
     */
    public OnItemClickListener onRoomClickListener;

    public Britetro_MultiFloorAdapter(List<HeaderItem<Britetro_SimpleRoomModel>> data) {
        super(data);
        addItemType(-99, R.layout.item_multi_floor_header);
        addItemType(105, R.layout.item_multi_floor_header);
        addItemType(100, R.layout.item_multi_floor_room);
        addItemType(103, R.layout.item_multi_floor_room);
        addItemType(106, R.layout.item_multi_floor_room);
        addItemType(101, R.layout.item_multi_floor_footer);
        addItemType(104, R.layout.item_multi_floor_footer);
        // Taps on these ids go to the child-click listener instead of onRoomClickListener.
        addChildClickViewIds(R.id.room_layout, R.id.add_room_layout, R.id.btn_swipe_delete, R.id.edit_or_complete_tv);
        setOnItemClickListener((adapter, view, position) -> {
            if (onRoomClickListener != null) onRoomClickListener.onItemClick(adapter, view, position);
        });
    }

    public void selectRoom(String roomId) {
        if (gatewayLinkRoomMode) {
            // Toggles the room: the first call stores true and the second stores false, and an
            // absent entry counts as false.
            roomSelections.put(roomId, !Boolean.TRUE.equals(roomSelections.get(roomId)));
        }
        // Assigned in both modes, so it holds the last room passed in; nothing is notified here,
        // so the rows show the change only after they rebind.
        selectedRoomId = roomId;
    }

    /** The select-room list's add-room entry (RoomListBuilder.buildFloorHeader) is a 106 with no room: it is drawn as one. */
    @Override
    protected int getDefItemViewType(int position) {
        HeaderItem<Britetro_SimpleRoomModel> item = getData().get(position);
        // For example, a type 106 item with an empty id is drawn as 104, the footer with nothing
        // bound, while a 106 item with an id stays a room row.
        return item.getItemType() == 106 && TextUtils.isEmpty(item.data.getId()) ? 104 : item.getItemType();
    }

    @Override
    public void convert(BaseViewHolder holder, HeaderItem<Britetro_SimpleRoomModel> item) {
        Britetro_SimpleRoomModel model = item.data;
        switch (holder.getItemViewType()) {
            case -99:
            case 105:
                holder.setText(R.id.tv_floor_name, model.getFloorName());
                // Only a header built with control shows the edit action; the select-room list's floor titles (105) have none.
                holder.setGone(R.id.edit_or_complete_tv, holder.getItemViewType() == 105 || !model.isHeaderStyle());
                break;
            case 101:
            // Footer layouts are static, so there is nothing to bind.
            case 104:
                break;
            default:
                holder.setText(R.id.tv_room_name, model.getName());
                // A count above 1 uses the plural string, while 0 and 1 use the singular, e.g. 3
                // gives the plural and 1 the singular.
                int countResId = model.getDeviceCount() > 1 ? R.string.home_room_label_device_count_multi : R.string.home_room_label_device_count_single;
                holder.setText(R.id.tv_device_count, getContext().getString(countResId, model.getDeviceCount()));
                // Only the room management list (100) deletes rooms; the pick lists (103, 106) only pick.
                holder.setGone(R.id.btn_swipe_delete, holder.getItemViewType() != 100);
                // In gateway-link mode the map decides; otherwise a row is selected when its id
                // equals selectedRoomId, and an empty selection matches no row.
                holder.itemView.setSelected(gatewayLinkRoomMode ? Boolean.TRUE.equals(roomSelections.get(model.getId()))
                        : !TextUtils.isEmpty(selectedRoomId) && TextUtils.equals(selectedRoomId, model.getId()));
                break;
        }
    }
}
