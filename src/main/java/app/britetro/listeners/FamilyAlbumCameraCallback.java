/*
 * Receives photos taken with the camera through the picture selector library. A non-empty result
 * is handed to the activity's static bindImages, and each item's crop and original paths are
 * logged. A null or empty result and a cancel do nothing.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class FamilyAlbumCameraCallback implements OnResultCallbackListener<LocalMedia> {

    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumCameraCallback(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (null != result && result.size() > 0) {
            // The whole list is bound in one call before logging, and the logging loop does not
            // change the result.
            Britetro_FamilyAlbumActivity.bindImages(this.activity, result);
            for (LocalMedia media : result) {
                com.blankj.utilcode.util.LogUtils.a(new StringBuilder("result openCamera cutPatch: ")
                        .append(media.getCutPath())
                        .append(" OriginalPath: ")
                        .append(media.getOriginalPath())
                        .toString());
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
