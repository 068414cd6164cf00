/*
 * Toggles the album between edit and view mode, using the toolbar's Integer tag as the mode flag.
 * It updates the title, option text and colour, sets each image's editing state, and redraws every
 * adapter row.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;
import ai.star.oem.R;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrovo.argracesdk.family.album.AlbumImage;

public final class FamilyAlbumEditClickListener implements View.OnClickListener {

    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumEditClickListener(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * 相册编辑、取消编辑
     * @param view the view
     */
    @Override
    public final void onClick(View view) {
        // tag 2 显示的是取消 — 处于编辑（选择图片）模式
        // tag 3 显示的是编辑 — 处于非编辑模式
        int editMode = (Integer) activity.binding.tbToolbar.getTag();
        // editMode is read before the tag changes, so the loop below uses the old value. Entering
        // from tag 3 sets editing true; any other tag counts as edit mode and sets it false.
        if (editMode == 3) {
            activity.binding.tbToolbar.setTitle(R.string.edit_album);
            activity.binding.tbToolbar.setOptionText(R.string.common_action_cancel);
            activity.binding.tbToolbar.setRightOptionTextColor(ContextCompat.getColor(activity, R.color.color_666666));
            activity.binding.tbToolbar.setTag(2);
        } else {
            activity.binding.tbToolbar.setTitle(R.string.family_album);
            activity.binding.tbToolbar.setOptionText(R.string.common_action_edit);
            activity.binding.tbToolbar.setRightOptionTextColor(ContextCompat.getColor(activity, R.color.color_00B6BD));
            activity.binding.tbToolbar.setTag(3);
        }

        // Goes over the activity's current image list, so images added later keep whatever editing
        // state they were given.
        for (AlbumImage image : activity.selectedImages) {
            image.setEditing(editMode == 3);
        }
        activity.updateActionButton();
        // The range covers the adapter's full count, so every row rebinds and shows the new
        // editing state.
        activity.adapter.notifyItemRangeChanged(0, activity.adapter.getItemCount());
    }
}
