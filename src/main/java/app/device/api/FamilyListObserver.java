package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;

import app.mvvm.result.SimpleResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Takes the cached family list (FamilyListSource): a non-empty one goes to the callback at once,
 * then the list is loaded from the cloud through the house manager, to the same callback.
 */
public final class FamilyListObserver implements Observer<List<Britetro_SimpleFamilyModel>> {
    public final HouseManager houseManager;
    public final SimpleResultCallback<List<Britetro_SimpleFamilyModel>> callback;

    public FamilyListObserver(HouseManager houseManager, SimpleResultCallback<List<Britetro_SimpleFamilyModel>> callback) {
        this.houseManager = houseManager;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<Britetro_SimpleFamilyModel> cached) {
        if (!cached.isEmpty()) {
            callback.onSuccess(cached);
        }
        houseManager.loadHouseList(callback);
    }

    @Override
    public void onError(Throwable e) {
        houseManager.loadHouseList(callback);
    }

    @Override
    public void onComplete() {
    }
}
