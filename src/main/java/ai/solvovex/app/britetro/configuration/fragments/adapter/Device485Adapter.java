/*
 * Binds gateway candidate nodes into rows that use the horizontal 485 item layout at every
 * position. A row gets a name and a Glide-loaded picture only when the adapter was built as
 * GRID_TYPE and the item is an ArgGateWayCandidateNode.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.content.Context;
import android.widget.ImageView;

import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;

public class Device485Adapter<T> extends QuickAdapter<T> {

    public TYPE layoutType;
    /**
     * Passed to Glide as the context for loading pictures.
     */
    public Context context;

    public Device485Adapter(Context context, TYPE layoutType) {
        this.layoutType = layoutType;
        this.context = context;
    }

    @Override
    public int getItemLayout(int position) {
        if (layoutType == TYPE.GRID_TYPE) {
        }
        return R.layout.item_device_485_horizontal;
    }

    @Override
    public void convert(QuickViewHolder holder, T item, int position) {
        // Both conditions must hold; any other layout type or item type leaves the row's views
        // unset by this method.
        if (layoutType == TYPE.GRID_TYPE && item instanceof ArgGateWayCandidateNode) {
            ArgGateWayCandidateNode node = (ArgGateWayCandidateNode) item;
            holder.setText(R.id.tv_device_name, node.getName());
            // If the picture fails to load, the default product icon is shown instead.
            ImageView imageView = (ImageView) holder.getView(R.id.iv_device_icon);
            ((RequestBuilder) Glide.with(context)
                    .load(node.getPicUrl())
                    .error(R.mipmap.ic_product_list_default))
                    .into(imageView);
        }
    }

    public enum TYPE {
        GRID_TYPE,
        VERTICAL_TYPE,
    }
}
