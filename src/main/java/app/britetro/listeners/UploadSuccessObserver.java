/*
 * Reports the outcome of the add-images request that AddAlbumImageConsumer subscribes to. A
 * failure posts the server's code and message to uploadResult. A success posts the upload_success
 * text and then calls loadFamilyAlbum.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumViewModel;
import ai.star.oem.R;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

public class UploadSuccessObserver extends BaseObserver<Object> {

  public final Britetro_FamilyAlbumViewModel viewModel;

  public UploadSuccessObserver(Britetro_FamilyAlbumViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(ArgHTTPError error) {
    // On failure the album is not reloaded.
    viewModel.uploadResult.postValue(Result2.failure(error.getErrorCode(), error.getErrorMsg()));
  }

  @Override
  public void onSuccess(Object o) {
    String msg = MainApplication.instance.getString(R.string.upload_success);
    viewModel.uploadResult.postValue(Result2.success(msg));
    // The reload is started only after the success message has been posted.
    viewModel.loadFamilyAlbum();
  }
}
