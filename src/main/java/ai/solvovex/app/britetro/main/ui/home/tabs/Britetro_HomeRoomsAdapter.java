/*
 * Binds the home screen's room list. Every position except the last shows a room card with a name,
 * a device count and a six-column grid of device icons, and the last position shows a
 * room-management button. getItemViewType chooses the type from the position, getItemLayout turns
 * that type into a layout, and convert fills only the cards. A recycled card keeps its inner icon
 * grid, so only the icon data changes on rebind.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Britetro_HomeRoomsAdapter extends QuickAdapter {

    @Override
    public int getItemLayout(int viewType) {
        // Types 0 and 1 and any unknown type share the card layout, so only type 2 gets the button
        // layout.
        switch (viewType) {
            default:
            case 0:
            case 1:
                return R.layout.view_home_room_item_room_card;

            case 2:
                return R.layout.view_home_room_item_btn_room_manage;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The button needs a trailing entry in the data. A list of three items shows two cards and
        // then the button at position 2.
        if (position == getItemCount() - 1) {
            // Last item is ManageRooms Button
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void convert(QuickViewHolder holder, Object item, int position) {
        // The cast runs before the button check, so the trailing item must also be a
        // Britetro_HomeRoomModel or null.
        Britetro_HomeRoomModel room = (Britetro_HomeRoomModel) item;
        if (getItemViewType(position) == 2) {
            return;
        }
        holder.setText(R.id.tv_room_room_name, room.getShowRoomName());
        int deviceCount = room.getDeviceCount();

        // Counts of 1 or less, including 0, use the single-device string. A count of 3 formats the
        // multi-device string with 3.
        holder.setText(R.id.tv_room_device_count,
                String.format(holder.getString(deviceCount <= 1 ? R.string.home_room_label_device_count_single : R.string.home_room_label_device_count_multi),
                        deviceCount));
        RecyclerView iconRecycler = (RecyclerView) holder.getView(R.id.rv_home_room_icons);
        RecyclerView.LayoutManager layoutManager = iconRecycler.getLayoutManager();
        // The grid and icon adapter are created only the first time this view is bound.
        if (layoutManager == null) {
            // Should be 6 columns
            iconRecycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 6));
        }
        Britetro_HomeDeviceIconsAdapter adapter = (Britetro_HomeDeviceIconsAdapter) iconRecycler.getAdapter();
        if (adapter == null) {
            adapter = new Britetro_HomeDeviceIconsAdapter(null);
            iconRecycler.setAdapter(adapter);
        }
        adapter.setItems(room.getDeviceIcons());
    }

}
