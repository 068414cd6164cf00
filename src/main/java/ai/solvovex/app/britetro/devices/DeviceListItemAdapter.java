package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.star.oem.R;

import android.text.TextUtils;
import android.widget.ImageView;

import app.britetro.listeners.DeviceItemClickListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The devices of one room for the copy-settings target list: icon, name, online state and a check
 * mark; the checked devices are kept by device holder id. In mode 1 a tap only adds to the
 * selection; otherwise it toggles.
 */
public class DeviceListItemAdapter extends BaseQuickAdapter<Britetro_HomeDeviceModel, BaseViewHolder> {

    /** Told after each change of the selection. */
    public interface ItemSelectListener {
        void onSelectChanged();
    }

    public ItemSelectListener listener;
    public int mode;
    public final Map<String, Britetro_HomeDeviceModel> selectedMap = new HashMap<>();

    public DeviceListItemAdapter() {
        super(R.layout.item_device_selector);
    }

    @Override
    protected void convert(BaseViewHolder holder, Britetro_HomeDeviceModel item) {
        holder.setText(R.id.tv_device_name, item.getDeviceName());
        holder.setText(R.id.tv_device_online_status, item.isOnline()
                ? R.string.common_device_online_status : R.string.common_device_offline_status);
        holder.getView(R.id.iv_device_check).setSelected(selectedMap.get(item.getDeviceHolderID()) != null);
        Glide.with(getContext()).load(item.getIconUrl()).placeholder(R.drawable.ic_product_placeholder)
                .into((ImageView) holder.getView(R.id.iv_device_icon));
        holder.itemView.setOnClickListener(new DeviceItemClickListener(this, item));
    }

    public void select(String deviceHolderId) {
        for (Britetro_HomeDeviceModel device : getData()) {
            if (TextUtils.equals(device.getDeviceHolderID(), deviceHolderId)) {
                selectedMap.put(deviceHolderId, device);
            }
        }
        selectionChanged();
    }

    public void deselect(String deviceHolderId) {
        selectedMap.remove(deviceHolderId);
        selectionChanged();
    }

    private void selectionChanged() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectChanged();
        }
    }
}
