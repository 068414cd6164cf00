/*
 * Forwards a home device list result to the view model's homeDeviceListLiveData. Failures pass
 * through with their code and message. On success, only models whose node type equals "1" are
 * kept, in their original order.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFilterCallback implements SimpleResultCallback {

  public final Britetro_DeviceListViewModel viewModel;

  public DeviceListFilterCallback(Britetro_DeviceListViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(int errorCode, String errorMsg) {
    viewModel.homeDeviceListLiveData.postValue(Result2.failure(errorCode, errorMsg));
  }

  @Override
  public void onSuccess(Object obj) {
    // The success value must be a non-null list of home device models, because the loop below
    // iterates it directly.
    List<Britetro_HomeDeviceModel> list = (List<Britetro_HomeDeviceModel>) obj;
    List<Britetro_HomeDeviceModel> newList = new ArrayList<>();
    for (Britetro_HomeDeviceModel model : list) {
      // Keep only devices with node type "1"
      if (TextUtils.equals(model.getNodeType(), "1")) {
        newList.add(model);
      }
    }
    // If no entry has node type "1", an empty list is still posted as a success, not as a failure.
    viewModel.homeDeviceListLiveData.postValue(Result2.success(newList));
  }
}
