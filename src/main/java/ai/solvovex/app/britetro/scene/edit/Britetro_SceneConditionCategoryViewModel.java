/*
 * Adds nothing to the base view-model. It only passes the Application through, so the condition
 * category screen has a view-model type.
 */
package ai.solvovex.app.britetro.scene.edit;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_SceneConditionCategoryViewModel extends BoneViewModel {
    public Britetro_SceneConditionCategoryViewModel(@NonNull Application application) {
        super(application);
    }
}
