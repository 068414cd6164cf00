/*
 * Adds no state or logic of its own. It only serves as the view-model type of the background
 * picker.
 */
package ai.solvovex.app.britetro.scene.edit;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

public class Britetro_SceneBackgroundViewModel extends BoneViewModel {

    public Britetro_SceneBackgroundViewModel(Application application) {
        super(application);
    }
}
