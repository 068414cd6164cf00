/*
 * Shows devices that finished Bluetooth setup, with their address, a rename button and a row of
 * room chips built from homeRooms. Choosing a chip records that row's room id in selectedRooms,
 * and a later full bind checks the chip whose room id matches again. A room entry with an empty id
 * is drawn as an icon, and the chip adapter's notifyDataChanged hook opens the new-room screen for
 * the current house. A dismissible tip appears only on the first row, and only when its model type
 * id is "5".
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import ai.solvovex.app.britetro.widget.flowlayout.FlowLayout;
import ai.solvovex.app.britetro.widget.flowlayout.TagFlowLayout;
import ai.star.oem.R;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.britetro.configuration.listeners.RoomSelectListener;
import app.configuration.listeners.TipsHideClickListener;
import app.device.api.HouseManager;
import app.ui.flow.TagAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BleConfigSuccessAdapter extends BleMultiSelectRoomAdapter {


    /**
     * 标示是否点击了配网成功后，再次配网向导消失按钮
     */
    public boolean clickTipsDisabled = false;
    /**
     * Rooms offered as chips; when this is null or empty, binding stops before any chip adapter is
     * set.
     */
    public List<Britetro_HomeRoomModel> homeRooms = new ArrayList<>();
    //记录每个设备选中房间的位置
    public List<Pair<Integer, String>> selectedRooms = new ArrayList<>();
    /**
     * Must be a RoomSelectListener, because notifyDataChanged casts it to reach its fragment;
     * while it is null, no new-room screen opens.
     */
    public RoomSelectCallback selectCallback;

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        super.convert(holder, item);

        /**
         * 如果点击了配网成功后再次配网向导消失按钮，则弹窗引导不再出现
         */
        if (clickTipsDisabled || !TextUtils.equals(item.getModelTypeId(), "5") || getItemPosition(item) != 0) {
            holder.getView(R.id.ll_click_tips).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_click_tips).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_clear_tips).setOnClickListener(new TipsHideClickListener(this, holder));
        }
        // The row layout is shared with the failed list, so this shows the address, the chip row
        // and the rename button, and hides the retry button and the progress bar.
        holder.setVisible(R.id.tv_light_mac, true);
        holder.setText(R.id.tv_light_mac, item.getDevice().getAddress());
        holder.setVisible(R.id.fl_room_select, true);
        holder.setVisible(R.id.iv_edit_device_name, true);
        holder.getView(R.id.iv_re_config).setVisibility(View.GONE);
        holder.getView(R.id.progress_config).setVisibility(View.GONE);
        TagFlowLayout fl = (TagFlowLayout) holder.getView(R.id.fl_room_select);
        fl.setLastPositionCanCheck(false);
        if (homeRooms == null || homeRooms.isEmpty()) {
            return;
        }
        TagAdapter<Britetro_HomeRoomModel> tagAdapter = new TagAdapter<Britetro_HomeRoomModel>(homeRooms) {
            @Override
            public View getView(FlowLayout parent, int position, Britetro_HomeRoomModel model) {
                View view = LayoutInflater.from(BleConfigSuccessAdapter.this.getContext()).inflate(R.layout.layout_multi_room_select, null);
                ((TextView) view.findViewById(android.R.id.text1)).setText(model.getShowRoomName());
                // An empty room id marks the add-room entry, which shows the icon instead of a
                // name.
                if (TextUtils.isEmpty(model.getRoomID())) {
                    view.findViewById(android.R.id.text1).setVisibility(View.GONE);
                    view.findViewById(android.R.id.icon).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(android.R.id.text1).setVisibility(View.VISIBLE);
                    view.findViewById(android.R.id.icon).setVisibility(View.GONE);
                }
                return view;
            }

            @Override
            public void notifyDataChanged() {
                //如果添加房间按钮被点击，则跳转创建房间
                if (selectCallback != null) {
                    getItemPosition(item);
                    Fragment fragment = ((RoomSelectListener) selectCallback).fragment;
                    // Nothing opens without a current house id; request code 16 identifies this
                    // result when it comes back to the fragment.
                    String homeId = HouseManager.getInstance().currentHouseId;
                    if (!TextUtils.isEmpty(homeId)) {
                        fragment.startActivityForResult(Britetro_NewRoomActivity.createIntent(homeId, "1"), 16);
                    }
                }
            }

            @Override
            public void onSelected(int position, View view) {
                Log.d("zhy", "onSelected " + position);
                ((TextView) view.findViewById(android.R.id.text1)).setTextColor(MainApplication.instance.getResources().getColor(R.color.color_00C7CF));
                view.setBackgroundResource(R.drawable.bg_room_select_item_checked);
                // Stores (row position, room id) at the row's own index; the padding further down
                // runs before the chip adapter is set, so that index exists. Only the last choice
                // is kept, and unselecting does not clear it.
                selectedRooms.set(getItemPosition(item), Pair.create(getItemPosition(item), homeRooms.get(position).getRoomID()));
            }

            @Override
            public void onUnselected(int position, View view) {
                Log.d("zhy", "onUnselected " + position);
                ((TextView) view.findViewById(android.R.id.text1)).setTextColor(MainApplication.instance.getResources().getColor(R.color.color_666666));
                view.setBackgroundResource(R.drawable.bg_room_select_item);
            }
        };
        Set<Integer> selectedSet = new HashSet<>();
        int pos = getItemPosition(item);
        // The first bind of a position fills (index, "") entries up to and including pos, so
        // each entry sits at its own index even when positions first bind out of order.
        if (pos >= selectedRooms.size()) {
            while (selectedRooms.size() <= pos) {
                selectedRooms.add(Pair.create(selectedRooms.size(), ""));
            }
        } else if (!TextUtils.isEmpty(selectedRooms.get(pos).second)) {
            // The saved room id is mapped back to its chip index; if that room is no longer in
            // homeRooms, the index stays -1.
            int index = -1;
            String id = selectedRooms.get(pos).second;
            if (homeRooms != null) {
                for (int i = 0; i < homeRooms.size(); i++) {
                    if (TextUtils.equals(id, homeRooms.get(i).getRoomID())) {
                        index = i;
                        break;
                    }
                }
            }
            selectedSet.add(index);
        }
        // A row with no saved room gets no preselected chip.
        if (!selectedSet.isEmpty()) {
            tagAdapter.setSelectedList(selectedSet);
        }
        fl.setAdapter(tagAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item, List payloads) {
        // A String payload refreshes only the device name; anything else rebinds the whole row.
        if (!payloads.isEmpty() && payloads.get(0) instanceof String) {
            holder.setText(R.id.tv_light_name, TextUtils.isEmpty(item.getDeviceName()) ? item.getDevice().getName() : item.getDeviceName());
        } else {
            convert(holder, item);
        }

    }

    public interface RoomSelectCallback {
    }
}
