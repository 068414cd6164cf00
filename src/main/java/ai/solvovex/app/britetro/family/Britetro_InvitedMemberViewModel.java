/*
 * Holds the state for the invited-member screen. resultLiveData carries the Result2 values the
 * activity observes. repository is the HouseManager returned by HouseManager.initInstance with a
 * new HouseApiSession, and it is created once per view model instance.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;

public class Britetro_InvitedMemberViewModel extends BoneViewModel {

    public MutableLiveData<Result2<Britetro_ActionResultModel>> resultLiveData;

    public HouseManager repository;

    public Britetro_InvitedMemberViewModel(@NonNull Application application) {
        super(application);
        resultLiveData = new MutableLiveData<>();
        repository = HouseManager.initInstance(new HouseApiSession());
    }



}
