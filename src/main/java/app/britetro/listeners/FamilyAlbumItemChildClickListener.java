/*
 * Handles taps on child views in the album list. A tap on the check-status icon toggles that
 * image's selection and redraws its row. After any child tap, the activity's action button is
 * updated.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;
import ai.star.oem.R;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.family.album.AlbumImage;

import java.util.Objects;

public final class FamilyAlbumItemChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumItemChildClickListener(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Objects.requireNonNull(activity);
        if (view.getId() == R.id.iv_check_status) {
            // The position indexes selectedImages, so the adapter's rows must line up with that
            // list.
            AlbumImage image = activity.selectedImages.get(position);
            image.setSelected(!image.isSelected());
            activity.adapter.notifyItemChanged(position);
        }
        // This runs for taps on any child view, not only the check icon.
        activity.updateActionButton();
    }
}
