/*
 * Binds family album images into a grid of rounded thumbnails, each with a check icon that shows
 * only in editing mode and reflects the image's selection state.
 */
package ai.solvovex.app.britetro.devices;

import com.bumptech.glide.Glide;

import ai.solvovex.app.britetro.view.RoundImageView;
import ai.star.oem.R;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.family.album.AlbumImage;

public class Britetro_FamilyAlbumAdapter extends BaseQuickAdapter {

    public Britetro_FamilyAlbumAdapter() {
        super(R.layout.layout_family_album_item, null);
        // Registering the check icon sends taps on it to the adapter's child click listener rather
        // than the item click.
        addChildClickViewIds(R.id.iv_check_status);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        AlbumImage item = (AlbumImage) o;

        RoundImageView iv_pic = (RoundImageView) baseViewHolder.findView(R.id.iv_pic);
        ImageView iv_check_status = (ImageView) baseViewHolder.findView(R.id.iv_check_status);
        Glide.with(getContext()).load(item.getImageUrl()).centerCrop().into(iv_pic);
        // Visibility and icon are both set on every bind, because recycled holders keep whatever
        // the previous image left.
        iv_check_status.setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
        iv_check_status.setImageResource(item.isEditing() && item.isSelected() ?
                R.drawable.ic_selected : R.drawable.ic_unselected);
    }
}
