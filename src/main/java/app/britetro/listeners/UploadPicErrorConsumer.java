package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumViewModel;
import app.mvvm.result.ResultData;

import com.dorrovo.argracesdk.utils.LogUtil;

public final class UploadPicErrorConsumer implements h.a.r.e_2 {

  public final Britetro_FamilyAlbumViewModel viewModel;

  public UploadPicErrorConsumer(Britetro_FamilyAlbumViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object o) {
    Throwable throwable = (Throwable) o;
    // Every upload error becomes failure code -1 with an empty message; the cause goes only to the
    // log.
    viewModel.uploadResult.postValue(ResultData.failure(-1, ""));
    LogUtil.d("startUploadPic error :" + throwable.getMessage());
  }
}
