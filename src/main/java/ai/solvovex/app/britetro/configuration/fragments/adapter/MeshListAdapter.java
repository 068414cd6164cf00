/*
 * Lists Bluetooth devices with their name, address, a four-level signal icon derived from RSSI,
 * and a device picture. The name shown is the one set by the user if present, otherwise the
 * device's own name.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.star.oem.R;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MeshListAdapter extends BaseQuickAdapter<BleDeviceModel, BaseViewHolder> {


    public MeshListAdapter() {
        super(R.layout.layout_ble_list_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        BleDevice bleDevice = item.getDevice();
        holder.setText(android.R.id.text1, TextUtils.isEmpty(item.getDeviceName()) ? bleDevice.getName() : item.getDeviceName());
        holder.setText(android.R.id.text2, bleDevice.getAddress());

        // RSSI is in dBm and gets closer to zero as the signal gets stronger; for example, -75 is
        // above -80 but at or below -70, so it gives ic_signal_2, while -55 gives ic_signal_4.
        int rssi = bleDevice.rssi;
        if (rssi <= -80) {
            holder.setImageResource(R.id.ic_signal, R.drawable.ic_signal_1);
        } else if (rssi <= -70) {
            holder.setImageResource(R.id.ic_signal, R.drawable.ic_signal_2);
        } else if (rssi <= -60) {
            holder.setImageResource(R.id.ic_signal, R.drawable.ic_signal_3);
        } else {
            holder.setImageResource(R.id.ic_signal, R.drawable.ic_signal_4);
        }
        // The picture is requested from Glide on every bind, with the BLE icon as placeholder and
        // also used when there is no URL.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            ImageView imageView = holder.getView(android.R.id.icon);
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.ic_ble))
                    .centerCrop())
                    .into(imageView);
        } else {
            holder.setImageResource(android.R.id.icon, R.drawable.ic_ble);
        }
    }
}
