/*
 * View model base whose disposables list is emptied of live subscriptions in onCleared, after the
 * base class's own onCleared, skipping any already disposed.
 */
package ai.solvovex.app.britetro.mvvm;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RxBaseViewModel extends BoneViewModel {
    public ArrayList<Disposable> disposables = new ArrayList<>();

    public RxBaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        for (Disposable d : disposables) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
    }
}
