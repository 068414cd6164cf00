/*
 * AndroidViewModel base that both activity classes require for their VM type; onCleared only
 * defers to the parent.
 */
package ai.solvovex.app.akeetabone.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BoneViewModel extends AndroidViewModel {
    public BoneViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
