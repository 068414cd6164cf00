/*
 * Base adapter for the device-to-room list: it fills each row's name and icon, and sets the rename
 * and row click listeners, which receive this adapter and the item. The success and failed
 * adapters extend it and then show or hide their own parts of the shared row layout.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.star.oem.R;

import android.text.TextUtils;
import android.widget.ImageView;

import app.configuration.listeners.EditDeviceNameClickListener;
import app.configuration.listeners.IdentifyDeviceClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 蓝牙设备绑定房间的列表adapter
 */
public class BleMultiSelectRoomAdapter extends BaseQuickAdapter<BleDeviceModel, BaseViewHolder> {

    public ItemActionListener itemListener;

    public BleMultiSelectRoomAdapter() {
        super(R.layout.item_device_bind_room, null);
    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        // The name set by the user comes first; if it is empty, the Bluetooth device's own name is
        // shown.
        holder.setText(R.id.tv_light_name, TextUtils.isEmpty(item.getDeviceName()) ? item.getDevice().getName() : item.getDeviceName());
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            ImageView imageView = holder.getView(R.id.iv_light_icon);
            // The view's tag holds the URL last loaded into it, so rebinding with the same URL
            // skips another Glide request.
            String oldUrl = (String) imageView.getTag();
            if (!TextUtils.equals(oldUrl, item.getImageUrl())) {
                imageView.setTag(item.getImageUrl());
                ((RequestBuilder) ((RequestBuilder) Glide.with(imageView)
                        .load(item.getImageUrl())
                        .placeholder(R.drawable.ic_ble))
                        .centerCrop())
                        .into(imageView);
            }
        } else {
            // Clearing the tag makes the next URL bound to this recycled view load again.
            holder.getView(R.id.iv_light_icon).setTag(null);
            holder.setImageResource(R.id.iv_light_icon, R.drawable.ic_ble);
        }
        holder.getView(R.id.iv_edit_device_name).setOnClickListener(new EditDeviceNameClickListener(this, item));


        //设备列表item点击事件
        holder.itemView.setOnClickListener(new IdentifyDeviceClickListener(this, item));

    }

    public interface ItemActionListener {
    }

}
