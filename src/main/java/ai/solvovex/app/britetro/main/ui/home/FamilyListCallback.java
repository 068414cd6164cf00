/*
 * Handles the house list answer. Failures go to familyLiveData. A null or empty list creates a new
 * house named after the user. Otherwise it picks the house whose id matches familyId, ignoring
 * case, or else the first house. It posts that house and makes it the current house.
 */
package ai.solvovex.app.britetro.main.ui.home;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;

import android.text.TextUtils;
import android.util.Log;

import app.device.api.ApiCallbacks;
import app.britetro.home.callbacks.CreateHouseCallback;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.family.entity.HouseParams;

import java.util.List;

public class FamilyListCallback implements SimpleResultCallback<List<Britetro_SimpleFamilyModel>> {

  public final String familyId;
  public final Britetro_HomeViewModel homeViewModel;

  public FamilyListCallback(Britetro_HomeViewModel homeViewModel, String familyId) {
    this.homeViewModel = homeViewModel;
    this.familyId = familyId;
  }

  @Override
  public void onFailure(int errorCode, String errorMsg) {
    Log.d("Britetro_HomeViewModel", "onFailure errorCode=" + errorCode + ", errorMsg=" + errorMsg);
    homeViewModel.familyLiveData.postValue(Result2.failure(errorCode, errorMsg));
  }

  @Override
  public void onSuccess(List<Britetro_SimpleFamilyModel> data) {
    if (data == null || data.isEmpty()) {
      // The new house's creation result is handled by CreateHouseCallback, not by this class.
      CreateHouseCallback createHouseCallback = new CreateHouseCallback(homeViewModel);
      String houseName = null;
      // Without a given name, the house is named after the user name, at most 20 characters
      if (TextUtils.isEmpty(houseName)) {
        String userName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
        // A name longer than 20 characters that contains @ keeps only the part before the first @.
        // For example, a 25-character name with @ at index 21 becomes 21 characters and is then
        // cut to 20. Names of 20 characters or fewer keep their @ part, and a null name leaves
        // houseName null.
        if (userName != null && userName.length() > 20 && userName.contains("@")) {
          userName = userName.split("@")[0];
        }
        houseName = userName != null && userName.length() > 20
            ? userName.substring(0, 20) : userName;
      }
      HouseParams params = new HouseParams(houseName);
      ArgHouseManager.initialize()
          .createNewHouse(params, new ApiCallbacks.ListenerCallback<>(createHouseCallback));
    } else {
      Britetro_SimpleFamilyModel selectedItem = null;
      // An empty familyId, or one that matches no house, both fall back to the first house in the
      // list.
      if (!TextUtils.isEmpty(familyId)) {
        for (Britetro_SimpleFamilyModel model : data) {
          if (familyId.equalsIgnoreCase(model.getId())) {
            selectedItem = model;
            break;
          }
        }
        if (selectedItem == null) {
          selectedItem = data.get(0);
        }
      } else {
        selectedItem = data.get(0);
      }
      homeViewModel.familyLiveData.postValue(Result2.success(selectedItem));
      // The chosen house becomes the session's current house, and its name is stored as cacheKey.
      homeViewModel.homeSessionManager.setCurrentHouseId(selectedItem.getId());
      homeViewModel.homeSessionManager.cacheKey = selectedItem.getName();
    }
  }
}
