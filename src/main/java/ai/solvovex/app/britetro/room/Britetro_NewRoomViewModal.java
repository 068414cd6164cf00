/*
 * Holds the room-creation screen's state: createResult, which the activity sets to loading and
 * observes, and a HouseManager built over a new HouseApiSession that the activity passes into its
 * create callback.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.device.api.HouseApiSession;
import app.device.api.HouseManager;

public class Britetro_NewRoomViewModal extends BoneViewModel {

  public MutableLiveData<Result2<Britetro_SimpleRoomModel>> createResult = new MutableLiveData<>();
  public HouseManager repository = HouseManager.initInstance(new HouseApiSession());

  public Britetro_NewRoomViewModal(@NonNull Application application) {
    super(application);
  }
}
