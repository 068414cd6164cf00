/*
 * Receives images picked from the gallery through the picture selector library. A non-empty result
 * goes to the activity's static bindImages, and each item's crop and original paths are logged.
 * Null, empty and cancelled results leave the album unchanged.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class FamilyAlbumPickCallback implements OnResultCallbackListener<LocalMedia> {

    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumPickCallback(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (null != result && result.size() > 0) {
            // The same static bindImages used by the camera path takes the full list at once.
            Britetro_FamilyAlbumActivity.bindImages(this.activity, result);
            for (LocalMedia media : result) {
                com.blankj.utilcode.util.LogUtils.a(new StringBuilder("result openAlbum cutPatch: ")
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
