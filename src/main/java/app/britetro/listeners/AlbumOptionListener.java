/*
 * Handles the two entries of the family album's add-photo menu; any other position does nothing.
 * Entry 0 opens a camera-only capture as a fragment laid over the activity's content view. Entry 1
 * opens the multi-select picker activity, capped by how many more images the album can take. Both
 * entries reset the selector's shared static config and install a result listener:
 * FamilyAlbumCameraCallback for the camera, FamilyAlbumPickCallback for the picker. They also set
 * the result-back flags so results arrive through that listener rather than through an activity
 * result.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.PictureOnlyCameraFragment;
import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.interfaces.OnItemClickListener;
import com.luck.picture.lib.utils.DoubleUtils;

import app.home.helper.GlideImageLoader;

import java.lang.ref.SoftReference;

public final class AlbumOptionListener implements OnItemClickListener {
    public final Britetro_FamilyAlbumActivity activity;

    @Override
    public final void onItemClick(View v, int position) {
        if (position == 0) {
            SoftReference softReference = new SoftReference(activity);
            new SoftReference(null);
            // A fresh config per tap keeps flags from an earlier picker launch out of the camera
            // flow.
            PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
            config.chooseMode = 1;
            config.isOnlyCamera = true;
            config.isDisplayTimeAxis = false;
            config.isPreviewFullScreenMode = false;
            config.isPreviewZoomEffect = false;
            config.isOpenClickSound = false;
            PictureSelectionConfig.cropEngine = activity.new PickerResultCallback(null);
            FamilyAlbumCameraCallback callback = new FamilyAlbumCameraCallback(activity);
            // A fast second tap returns here after the static config has already been changed, but
            // before anything is launched.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            Activity hostActivity = (Activity) softReference.get();
            if (hostActivity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            // These flags route the capture result to the listener set next instead of
            // onActivityResult.
            config.isResultListenerBack = true;
            config.isActivityResultBack = false;
            PictureSelectionConfig.onResultCallListener = callback;
            // Only AppCompatActivity or FragmentActivity hosts have a support fragment manager.
            // Any other Activity throws below.
            FragmentManager supportFragmentManager = hostActivity instanceof AppCompatActivity ? ((AppCompatActivity) hostActivity).getSupportFragmentManager() : hostActivity instanceof FragmentActivity ? ((FragmentActivity) hostActivity).getSupportFragmentManager() : null;
            if (supportFragmentManager == null) {
                throw new NullPointerException("FragmentManager cannot be null");
            }
            String tag = PictureOnlyCameraFragment.TAG;
            // A camera fragment left from an earlier tap is removed first, so only one instance
            // sits under this tag.
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(tag);
            if (findFragmentByTag != null) {
                supportFragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
            }
            PictureOnlyCameraFragment cameraFragment = new PictureOnlyCameraFragment();
            // The fragment is added over the whole window content and put on the back stack under
            // the same tag, so Back pops it. commitAllowingStateLoss lets the commit go through
            // even after the activity's state was saved.
            supportFragmentManager.beginTransaction().add(android.R.id.content, cameraFragment, tag).addToBackStack(tag).commitAllowingStateLoss();
        } else if (position == 1) {
            // The album holds at most 20 images, at most 9 picked at once
            activity.maxSelectCount = Math.min(Math.abs(20 - activity.selectedImages.size()), 9);
            // Worked values: with 14 images saved the cap is min(6, 9) = 6; with 5 saved it is
            // min(15, 9) = 9; with 20 saved it is 0.
            SoftReference reference = new SoftReference(activity);
            new SoftReference(null);
            PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
            config.chooseMode = 1;
            config.maxVideoSelectNum = config.maxVideoSelectNum;
            PictureSelectionConfig.imageEngine = GlideImageLoader.SingletonHolder.INSTANCE;
            PictureSelectionConfig.cropEngine = activity.new PickerResultCallback(null);
            config.isPageSyncAsCount = true;
            config.selectionMode = 2;
            config.maxSelectNum = config.maxSelectNum;
            config.isGif = false;
            config.isOpenClickSound = false;
            config.isEnablePreviewImage = true;
            config.isMaxSelectEnabledMask = true;
            // The limit computed above replaces the default maxSelectNum. The
            // isMaxSelectEnabledMask flag set above is applied together with this limit.
            config.maxSelectNum = activity.maxSelectCount;
            PictureSelectionConfig.selectorStyle = activity.createPictureSelectorStyle();
            FamilyAlbumPickCallback pickCallback = new FamilyAlbumPickCallback(activity);
            // A fast second tap returns here with the static config, crop engine and style already
            // replaced.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            Activity hostActivity = (Activity) reference.get();
            if (hostActivity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            config.isResultListenerBack = true;
            config.isActivityResultBack = false;
            PictureSelectionConfig.onResultCallListener = pickCallback;
            // The picker activity needs an image engine unless chooseMode is 3. The Glide engine
            // was set above, so this normally proceeds.
            if (PictureSelectionConfig.imageEngine != null || config.chooseMode == 3) {
                hostActivity.startActivity(new Intent(hostActivity, PictureSelectorSupporterActivity.class));
                // The enter animation comes from the style built by the album activity; the exit
                // animation is fade-in.
                hostActivity.overridePendingTransition(PictureSelectionConfig.selectorStyle.getWindowAnimationStyle().activityEnterAnimation, R.anim.ps_anim_fade_in);
                return;
            }
            throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
        }
    }

    public AlbumOptionListener(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }
}
