/*
 * Dispatches the album's action button by the Integer tag on the clicked view. Tag 0 opens the
 * add-photo dialog unless the album holds 20 or more images. Tag 1 deletes the selected images
 * from the screen and then asks the server to delete them. Tag 2 marks the view model as
 * uploading. The delete path updates the activity's list, toolbar and adapter before sending one
 * request with all ids. State is shared through the activity's selectedImages, toolbar tag and
 * view model.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;
import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumViewModel;
import ai.solvovex.app.britetro.devices.fragment.Britetro_PhotoItemSelectedDialog;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.device.api.HouseManager;

import com.dorrovo.argracesdk.family.album.AlbumImage;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FamilyAlbumActionClickListener implements View.OnClickListener {

    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumActionClickListener(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * 图片添加、删除、上传点击事件处理
     * @param view the view
     */
    @Override
    public final void onClick(View view) {
        Britetro_FamilyAlbumViewModel viewModel0;
        // The tag must be an Integer: a missing tag makes the unboxing throw NullPointerException,
        // and tags other than 0, 1 and 2 do nothing.
        switch ((int) view.getTag()) {
            case 0:
                // 20 is the same image cap FamilyAlbumLoadCallback uses to switch the add button's
                // background.
                if (activity.selectedImages.size() >= 20) {
                    ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.max_selecte_pic_tips));
                } else {
                    Britetro_PhotoItemSelectedDialog dialog = new Britetro_PhotoItemSelectedDialog();
                    // The option listener handles the chosen source, and the dismiss listener
                    // keeps a reference to this dialog.
                    dialog.listener = new AlbumOptionListener(activity);
                    dialog.dismissListener = new PhotoItemSelectedListener(dialog);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.add(dialog, "Britetro_PhotoItemSelectedDialog");
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state. The cost is that the dialog may be lost if that state is
                    // restored.
                    ft.commitAllowingStateLoss();
                }
                break;
            case 1:
                this.activity.showLoadingDialog(true);
                List<String> ids = new ArrayList<>();
                // Removing while iterating relies on selectedImages being a copy-on-write list, as
                // FamilyAlbumLoadCallback sets it, whose iterator reads a snapshot.
                for (AlbumImage image : activity.selectedImages) {
                    if (image.isSelected()) {
                        ids.add(image.getId());
                        activity.selectedImages.remove(image);
                    }
                }

                // Tag 3 is the non-edit mode that FamilyAlbumEditClickListener reads, so the next
                // edit tap enters edit mode again.
                if (this.activity.selectedImages.size() == 0) { // 本次删除后已清空，回到非编辑状态
                    this.activity.binding.tbToolbar.setTag(3);
                    this.activity.binding.tbToolbar.setTitle(R.string.family_album);
                    this.activity.binding.tbToolbar.setOptionText(R.string.common_action_edit);
                    this.activity.binding.tbToolbar.setRightOptionTextColor(ContextCompat.getColor(this.activity, R.color.color_00B6BD));
                    this.activity.binding.tbToolbar.showRightOption();
                }
                this.activity.updateActionButton();
                // The adapter is given the trimmed list before the server call, so the screen does
                // not wait for the response.
                this.activity.adapter.setList(this.activity.selectedImages);
                viewModel0 = this.activity.viewModel;

                StringBuffer imageIds = new StringBuffer();
                // Joins ids with commas and no trailing comma: ids a, b, c give "a,b,c". No
                // selected ids give an empty string, which is still sent.
                for (int i = 0; i < ids.size(); i++) {
                    imageIds.append(ids.get(i));
                    if (i != ids.size() - 1) {
                        imageIds.append(",");
                    }
                }
                // The current house from HouseManager scopes the delete request on the server.
                String houseId = HouseManager.getInstance().currentHouseId;

                Map<String, Object> reqBody = new HashMap<>();
                reqBody.put("imageIds", imageIds.toString());
                reqBody.put("houseId", houseId);
                // Subscribed on the computation scheduler, and DeleteAlbumObserver reports the
                // outcome to the view model.
                ArgHTTPClient.userServiceClient().getCommonService()
                        .deleteFamilyAlbumPic("/api/system/photo/album/house/del_images", reqBody)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(new DeleteAlbumObserver(viewModel0));

                // Margins are recomputed from the list after removal.
                this.activity.updateRecyclerMargins(this.activity.selectedImages);
                break;
            case 2:
                viewModel0 = this.activity.viewModel;
                // Only sets the uploading flag. Resetting the tag to 0 sends the next tap down the
                // add path.
                viewModel0.uploading = true;
                view.setTag(0);
                this.activity.showUploading(false);
                break;
        }
    }
}
