/*
 * Opens a full-screen preview of the family album's selected images when a grid item is tapped,
 * but only while the toolbar's tag is 3. Each selected image URL is wrapped in a LocalMedia. The
 * handler then sets the picture selector's shared static settings (Glide engine, style, no zoom
 * effect) and fills the selector's shared preview buffer with those items. Finally it starts the
 * transparent selector activity at the tapped position. The preview items travel through that
 * static buffer, not the intent, so the buffer must be filled before the activity starts.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.SelectedManager;
import com.luck.picture.lib.utils.DoubleUtils;
import com.dorrovo.argracesdk.family.album.AlbumImage;

import app.home.helper.GlideImageLoader;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public final class AlbumItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final Britetro_FamilyAlbumActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The toolbar tag must already hold an Integer, because it is unboxed here. Any value
        // other than 3 makes the tap do nothing.
        if (((Integer) activity.binding.tbToolbar.getTag()).intValue() == 3) {
            // Each selected image becomes a LocalMedia whose path is its URL, in the same order as
            // selectedImages.
            ArrayList arrayList = new ArrayList();
            for (AlbumImage image : activity.selectedImages) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(image.getImageUrl());
                arrayList.add(localMedia);
            }
            SoftReference softReference = new SoftReference(activity);
            // This reference holds null, so the fragment branch below is never taken and the host
            // activity starts the preview.
            SoftReference fragmentReference = new SoftReference(null);
            // Starts from the selector's clean config. The engine and style set next are static
            // fields, so they apply to every later selector launch until something else overwrites
            // them.
            PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
            config.isPreviewZoomEffect = false;
            PictureSelectionConfig.imageEngine = GlideImageLoader.SingletonHolder.INSTANCE;
            PictureSelectionConfig.selectorStyle = activity.createPictureSelectorStyle();
            // A second tap inside the library's double-click window returns here after the static
            // setup but before anything is launched.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            Activity hostActivity = (Activity) softReference.get();
            if (hostActivity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            if (PictureSelectionConfig.imageEngine == null && config.chooseMode != 3) {
                throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
            }
            // The preview needs at least one item, so an empty selectedImages list ends here with
            // a NullPointerException.
            if (arrayList.size() == 0) {
                throw new NullPointerException("preview data is null");
            }
            Intent intent = new Intent(hostActivity, (Class<?>) PictureSelectorTransparentActivity.class);
            // The selector reads preview items from this shared static list. Leftovers from an
            // earlier selection are cleared, then this tap's items are added.
            ArrayList previewList = SelectedManager.getSelectedPreviewResult();
            if (previewList.size() > 0) {
                previewList.clear();
            }
            previewList.addAll(arrayList);
            intent.putExtra("com.luck.picture.lib.external_preview", true);
            intent.putExtra("com.luck.picture.lib.mode_type_source", 2);
            // The preview opens on the tapped index; for example, tapping the third item of five
            // opens on the third image.
            intent.putExtra("com.luck.picture.lib.current_preview_position", position);
            // Marks this as an external preview and hides its delete action.
            intent.putExtra("com.luck.picture.lib.external_preview_display_delete", false);
            Fragment fragment = (Fragment) fragmentReference.get();
            if (fragment != null) {
                fragment.startActivity(intent);
            } else {
                hostActivity.startActivity(intent);
            }
            // isPreviewZoomEffect was set false above, so control goes to the style's window enter
            // animation, with fade-in as the exit animation.
            if (config.isPreviewZoomEffect) {
                int fadeIn = R.anim.ps_anim_fade_in;
                hostActivity.overridePendingTransition(fadeIn, fadeIn);
                return;
            }
            hostActivity.overridePendingTransition(PictureSelectionConfig.selectorStyle.getWindowAnimationStyle().activityEnterAnimation, R.anim.ps_anim_fade_in);
        }
    }

    public AlbumItemClickListener(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }
}
