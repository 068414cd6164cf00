/*
 * Handles an error from the picture upload stream. It posts a failure with code -1 and an empty
 * message to the view model's uploadResult, then logs the throwable's message.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumViewModel;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.utils.LogUtil;

public final class UploadPicErrorConsumer implements io.reactivex.functions.Consumer {

  public final Britetro_FamilyAlbumViewModel viewModel;

  public UploadPicErrorConsumer(Britetro_FamilyAlbumViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object o) {
    Throwable throwable = (Throwable) o;
    // The posted failure carries no detail from the throwable; only the log line shows it.
    viewModel.uploadResult.postValue(Result2.failure(-1, ""));
    LogUtil.d("startUploadPic error :" + throwable.getMessage());
  }
}
