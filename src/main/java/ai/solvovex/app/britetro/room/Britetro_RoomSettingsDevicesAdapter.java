/*
 * Renders device rows in one of two styles, chosen when the adapter is created. Available-mode
 * rows show the device name, its room name and a plus icon; added-mode rows show the name and a
 * minus icon. Each row's icon stores its position as a view tag. This adapter is the icon's click
 * listener: it reads the tag back and passes the position to itemClickListener.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.britetro.callbacks.AppUtils;

public class Britetro_RoomSettingsDevicesAdapter extends QuickAdapter implements View.OnClickListener {
    public OnItemClickListener itemClickListener;
    public boolean isAvailableMode;

    public Britetro_RoomSettingsDevicesAdapter(boolean isAvailableMode) {
        super(null);
        this.isAvailableMode = isAvailableMode;
    }

    @Override
    public int getItemLayout(int position) {
        return isAvailableMode ? R.layout.view_room_settings_item_available_device : R.layout.view_room_settings_item_added_device;
    }

    @Override
    public void convert(QuickViewHolder holder, Object data, int position) {
        Britetro_HomeDeviceModel lightModel = (Britetro_HomeDeviceModel) data;
        if (isAvailableMode) {
            holder.setOnClickListener(R.id.iv_flag_plus, this);
            // The tag holds the position at bind time; onClick parses it back from its string
            // form.
            Integer tag = position;
            View view = holder.getView(R.id.iv_flag_plus);
            if (view != null) {
                view.setTag(tag);
            }
            holder.setText(R.id.tv_device_name, lightModel.getDeviceName());
            holder.setText(R.id.tv_room_name, lightModel.getRoomName());
            // The room name line is hidden when the device has no room name, so rows without a
            // room stay a single line.
            if (TextUtils.isEmpty(lightModel.getRoomName())) {
                holder.hideView(R.id.tv_room_name);
            } else {
                holder.showView(R.id.tv_room_name);
            }
        } else {
            holder.setOnClickListener(R.id.iv_flag_minus, this);
            Integer tag = position;
            View view = holder.getView(R.id.iv_flag_minus);
            if (view != null) {
                view.setTag(tag);
            }
            holder.setText(R.id.tv_device_name, lightModel.getDeviceName());
        }
    }

    /**
     * Clicks are ignored while no listener is set. A view without a tag keeps position -1, which
     * the check below drops. Otherwise the tag's string form is parsed; for example, tag 3 leads
     * to onItemClick(3).
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener == null) {
            return;
        }
        Object object = v.getTag();
        int position = -1;
        if (object != null) {
            position = AppUtils.parseIntOrZero(object.toString());
        }
        if (position >= 0) {
            itemClickListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
