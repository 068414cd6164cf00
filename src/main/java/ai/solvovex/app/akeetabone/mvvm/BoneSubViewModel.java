/*
 * AndroidViewModel base that BoneMvvmFragment requires for its VM type; onCleared only defers to
 * the parent.
 */
package ai.solvovex.app.akeetabone.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BoneSubViewModel extends AndroidViewModel {
    public BoneSubViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
