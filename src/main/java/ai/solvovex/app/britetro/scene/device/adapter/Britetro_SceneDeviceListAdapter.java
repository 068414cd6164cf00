/*
 * Feeds a ListView with scene devices, one inflated row per device showing its image and name.
 * refreshData swaps in the list and notifies the view, and the divider under the last row is
 * hidden.
 */
package ai.solvovex.app.britetro.scene.device.adapter;

import com.bumptech.glide.Glide;

import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.ArrayList;
import java.util.List;

public class Britetro_SceneDeviceListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before the first refresh; since getCount reads its size
     * directly, refreshData must not be given null.
     */
    private List<ArgDevice> list = new ArrayList<>();

    public Britetro_SceneDeviceListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View conversionView, ViewGroup parent) {
        DeviceViewHolder holder = null;
        // A new row is inflated only when there is no view to reuse; the holder stored as its tag
        // avoids repeated findViewById calls.
        if (conversionView == null) {
            conversionView = LayoutInflater.from(mContext).inflate(R.layout.item_scene_device_list, null);
            holder = new DeviceViewHolder(conversionView);
            conversionView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) conversionView.getTag();
        }

        ArgDevice device = list.get(position);
        // Rows are recycled, so an empty image or name clears whatever the reused row last showed.
        if (!TextUtils.isEmpty(device.getImage())){
            Glide.with(mContext).load(device.getImage()).into(holder.coverImage);
        } else {
            Glide.with(mContext).load((String) null).into(holder.coverImage);
        }
        if (!TextUtils.isEmpty(device.getName())){
            holder.nameText.setText(device.getName());
        } else {
            holder.nameText.setText("");
        }

        // The divider is hidden only on the last row; with 3 devices, position 2 gives 3 == 2 + 1,
        // so GONE.
        holder.divider.setVisibility(list.size() == position+1 ? View.GONE:View.VISIBLE);

        return conversionView;
    }

    public void refreshData(List<ArgDevice> data) {
        // Keeps the caller's list reference, so later changes to that list show on the next
        // notify.
        this.list = data;
        notifyDataSetChanged();
    }

    public class DeviceViewHolder {
        public ImageView coverImage;
        public TextView nameText;
        public View divider;

        public DeviceViewHolder(View root) {
            this.coverImage = root.findViewById(R.id.iv_device_cover);
            this.nameText = root.findViewById(R.id.tv_device_name);
            this.divider = root.findViewById(R.id.view_divider);
        }
    }

}
