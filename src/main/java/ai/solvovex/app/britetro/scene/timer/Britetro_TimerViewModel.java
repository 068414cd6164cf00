/*
 * ViewModel with no state or logic of its own; it only passes the application to BoneViewModel.
 */
package ai.solvovex.app.britetro.scene.timer;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_TimerViewModel extends BoneViewModel {

    public Britetro_TimerViewModel(@NonNull Application application) {
        super(application);
    }
}
