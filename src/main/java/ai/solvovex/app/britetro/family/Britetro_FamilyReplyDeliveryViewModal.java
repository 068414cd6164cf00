/*
 * Holds a house repository, created when the view model is constructed, and replyResult, which
 * starts empty and carries an untyped Result2 for the reply-delivery screen.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.device.api.HouseApiSession;
import app.device.api.HouseManager;

/**
 * Holds the repository and replyResult. FamilyReplyObserver watches replyResult in
 * Britetro_FamilyReplyDeliveryActivity.
 */
public class Britetro_FamilyReplyDeliveryViewModal extends BoneViewModel {
  public HouseManager repository;
  /**
   * Typed as Result2 of Object, so any payload can be posted; observers get nothing until a value
   * is set.
   */
  public MutableLiveData<Result2<Object>> replyResult = new MutableLiveData<>();

  public Britetro_FamilyReplyDeliveryViewModal(@NonNull Application application) {
    super(application);
    // Every instance calls initInstance with its own new HouseApiSession.
    repository = HouseManager.initInstance(new HouseApiSession());
  }
}
