/*
 * Collects uploaded image paths into the view model's shared uploadedPaths list. When the list
 * size equals uploadCount and checkUploading() returns false, it joins the paths with commas and
 * posts them with the current house id to the album add-images endpoint. The request is subscribed
 * on the computation scheduler, and UploadSuccessObserver handles the reply.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumViewModel;
import app.device.api.HouseManager;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public final class AddAlbumImageConsumer implements io.reactivex.functions.Consumer {

  public final Britetro_FamilyAlbumViewModel viewModel;

  public AddAlbumImageConsumer(Britetro_FamilyAlbumViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object o) {
    String s = (String) o;
    // Each emitted path is appended, so the list keeps arrival order, not the order the uploads
    // started.
    viewModel.uploadedPaths.add(s);
    // The size must match exactly. With uploadCount 3, the third path sends the request, and a
    // fourth path would not send it again.
    if (viewModel.uploadedPaths.size() == viewModel.uploadCount && !viewModel.checkUploading()) {
      Map<String, Object> params = new HashMap<>();
      String houseId = HouseManager.getInstance().currentHouseId;

      StringBuilder builder = new StringBuilder();
      // For paths a, b and c the string becomes "a,b,c", because no comma is added after the last
      // element.
      for (int i = 0; i < viewModel.uploadedPaths.size(); i++) {
        builder.append(viewModel.uploadedPaths.get(i));
        if (i != viewModel.uploadedPaths.size() - 1) {
          builder.append(",");
        }
      }

      LogUtil.d("addFamilyAlbum images: " + builder);

      params.put("images", builder.toString());
      params.put("houseId", houseId);

      ArgHTTPClient.userServiceClient()
          .getCommonService()
          .addFamilyAlbumPic("/api/system/photo/album/house/add_images", params)
          .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
          .subscribe(new UploadSuccessObserver(viewModel));
    }
  }
}
