/*
 * ViewModel for the repeat-day screen; it adds no state or logic and only passes the application
 * to BoneViewModel.
 */
package ai.solvovex.app.britetro.scene.timer;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_TimerRepeatViewModel extends BoneViewModel {

    public Britetro_TimerRepeatViewModel(@NonNull Application application) {
        super(application);
    }
}
