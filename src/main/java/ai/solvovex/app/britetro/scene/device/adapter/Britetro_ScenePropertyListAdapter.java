/*
 * Feeds a ListView with a device's child properties, one row each showing its name label. A null
 * list counts as empty, and the divider under the last row is hidden.
 */
package ai.solvovex.app.britetro.scene.device.adapter;

import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;

import java.util.List;

public class Britetro_ScenePropertyListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until refreshData is called, and may be set back to null by it.
     */
    private List<ArgDeviceChildProperty> mList;

    public Britetro_ScenePropertyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null is treated as empty, so the ListView asks for no rows and getView never touches the
        // null list.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public ArgDeviceChildProperty getItem(int position) {
        // Throws on a null list; the ListView only calls this for positions below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DevicePropertyViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device_property, null);
            holder = new DevicePropertyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DevicePropertyViewHolder) convertView.getTag();
        }

        // 显示名称

        ArgDeviceChildProperty item = mList.get(position);
        // An empty or null label shows as "--" so the row never looks blank.
        holder.nameText.setText(TextUtils.isEmpty(item.getPropertyNameLabel()) ? "--" : item.getPropertyNameLabel());
        // With 4 properties, position 3 gives 4 == 3 + 1, so only that row hides its divider.
        if (mList.size() == (position + 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Accepts null, which empties the list because getCount then returns 0.
     */
    public void refreshData(List<ArgDeviceChildProperty> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public class DevicePropertyViewHolder {

        public TextView nameText;
        public View divider;

        public DevicePropertyViewHolder(View root) {
            this.nameText = root.findViewById(R.id.tv_property_name);
            this.divider = root.findViewById(R.id.divider);
        }
    }
}
