package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Result of taking a photo with the camera. Null or empty results are ignored.
 */
public class FamilyAlbumCameraCallback implements a.r.a.a.x0.l_2<LocalMedia> {

    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumCameraCallback(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<LocalMedia> result) {
        if (null != result && result.size() > 0) {
            // Images are bound to the activity first. Then each item is logged.
            Britetro_FamilyAlbumActivity.bindImages(this.activity, result);
            for (LocalMedia media : result) {
                com.blankj.utilcode.util.LogUtils.a(new StringBuilder("result openCamera cutPatch: ")
                        .append(media.g)
                        .append(" OriginalPath: ")
                        .append(media.e)
                        .toString());
            }
        }
    }

    /**
     * Cancelling the camera leaves the album unchanged.
     */
    @Override
    public void onCancel() {

    }
}
