/*
 * Holds the house repository and the remove-member result. The member activity posts loading to
 * resultLiveData and reads repository's session when it sends the removal.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.device.api.HouseApiSession;
import app.device.api.HouseManager;

/**
 * Holds the remove-member result for Britetro_FamilyMemberActivity. The activity posts loading and
 * starts the removal itself.
 */
public class Britetro_FamilyMemberViewModal extends BoneViewModel {
  public HouseManager repository;

  /**
   * Starts with no value, so observers see nothing until the activity posts loading.
   */
  public MutableLiveData<Result2<Britetro_ActionResultModel>> resultLiveData = new MutableLiveData<>();

  public Britetro_FamilyMemberViewModal(@NonNull Application application) {
    super(application);
    // Every instance calls initInstance with a fresh HouseApiSession; the activity later requires
    // repository.sdk to be non-null.
    repository = HouseManager.initInstance(new HouseApiSession());
  }
}
