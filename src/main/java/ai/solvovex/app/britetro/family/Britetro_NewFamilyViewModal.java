package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;

/**
 * resultLiveData is written directly by Britetro_NewFamilyActivity, both the loading state and the
 * callbacks it builds, and is read by NewFamilyObserver.
 */
public class Britetro_NewFamilyViewModal extends BoneViewModel {

    /**
     * It starts with no value, so the observer receives nothing until loading is posted.
     */
    public MutableLiveData<Result2<Britetro_ActionResultModel>> resultLiveData;

    public HouseManager repository;

    public Britetro_NewFamilyViewModal(@NonNull Application application) {
        super(application);
        resultLiveData = new MutableLiveData<>();
        repository = HouseManager.initInstance(new HouseApiSession());
    }



}
