/*
 * On a successful album fetch, replaces the activity's image list with a copy-on-write copy of the
 * result. It then refreshes the margins, the add button background and the adapter. On failure it
 * shows the server message as a fail toast.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

import com.dorrovo.argracesdk.family.album.AlbumImage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FamilyAlbumLoadCallback extends ResultListenerAdapter {

    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumLoadCallback(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int status, String message) {
        ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, message);
    }

    @Override
    public void onSuccess(Object data) {
        List<AlbumImage> images = (List<AlbumImage>) data;

        // The old list is emptied before the field is replaced, so any holder of the previous list
        // sees it empty.
        this.activity.selectedImages.clear();
        // The copy-on-write list lets the delete path remove images while iterating.
        this.activity.selectedImages = new CopyOnWriteArrayList<>(images);
        this.activity.updateRecyclerMargins(this.activity.selectedImages);
        // At 20 or more images the add button gets the b2e9eb background, matching the 20-image
        // add limit.
        this.activity.binding.btnAdd.setBackgroundResource(this.activity.selectedImages.size() >= 20 ?
                R.drawable.bg_b2e9eb_corner_8 : R.drawable.bg_00b6bd_corner_8);
        this.activity.adapter.setList(this.activity.selectedImages);
    }
}
