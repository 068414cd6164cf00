/*
 * Shows a list of strings as icons in a recycler list, using Glide to center-crop each one into
 * the row's content view. Each item is treated as an image source, except the literal "more",
 * which shows the bundled more-icon resource. Rows whose content view is not an ImageView are left
 * unchanged.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class Britetro_HomeDeviceIconsAdapter extends QuickAdapter {

    public Britetro_HomeDeviceIconsAdapter(List object) {
        super(object);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.view_home_room_item_device_icon;
    }

    @Override
    public void convert(QuickAdapter.QuickViewHolder holder, Object item, int position) {
        // Items must be Strings; any other element type fails at this cast.
        bindIcon(holder, (String) item);
    }

    public void bindIcon(QuickAdapter.QuickViewHolder holder, String item) {
        // 图标 ImageView
        if (TextUtils.equals(item, "more") && holder.contentView instanceof ImageView) {
            ImageView useIv = (ImageView) holder.contentView;
            ((RequestBuilder) Glide.with(holder.getContext()).load(R.mipmap.ic_home_item_device_more).centerCrop()).into(useIv);
            // Returning here keeps "more" from also being handed to Glide as a path by the branch
            // below.
            return;
        }
        if (!TextUtils.equals(item, "more") && holder.contentView instanceof ImageView) {
            ImageView useIv = (ImageView) holder.contentView;
            RequestBuilder builder = Glide.with(holder.getContext()).asDrawable();
            // The string is passed to Glide unchanged, so it can be any source Glide's String
            // loader accepts, such as a URL or a file path.
            builder = builder.load(item);
            ((RequestBuilder) builder.centerCrop()).into(useIv);
        }
    }
}
