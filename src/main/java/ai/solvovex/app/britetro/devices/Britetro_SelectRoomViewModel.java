/*
 * Builds one HouseManager over a new HouseApiSession when the view model is created.
 * requireNonNull makes construction fail if initInstance returns null.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;

import java.util.Objects;

public class Britetro_SelectRoomViewModel extends RxBaseViewModel {
  public HouseManager roomManager;

  public Britetro_SelectRoomViewModel(@NonNull Application application) {
    super(application);
    new MutableLiveData<>();
    this.roomManager = HouseManager.initInstance(new HouseApiSession());
    Objects.requireNonNull(this.roomManager);
  }
}
