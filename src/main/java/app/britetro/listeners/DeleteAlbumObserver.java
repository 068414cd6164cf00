/*
 * Turns the outcome of an album delete request into a Result2 and posts it to the view model's
 * deleteResult LiveData. A failure carries the server's error code and message, and a success
 * carries the localized delete_success text.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumViewModel;
import ai.star.oem.R;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

public class DeleteAlbumObserver extends BaseObserver<Object> {

  public final Britetro_FamilyAlbumViewModel viewModel;

  public DeleteAlbumObserver(Britetro_FamilyAlbumViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(ArgHTTPError error) {
    // postValue can be called from a background thread, and LiveData delivers the value to
    // observers on the main thread.
    viewModel.deleteResult.postValue(Result2.failure(error.getErrorCode(), error.getErrorMsg()));
  }

  @Override
  public void onSuccess(Object o) {
    String msg = MainApplication.instance.getString(R.string.delete_success);
    viewModel.deleteResult.postValue(Result2.success(msg));
  }
}
