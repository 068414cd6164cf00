/*
 * View model for the question list screen; it adds nothing to BoneViewModel beyond passing the
 * application up.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_ProductServiceViewModel extends BoneViewModel {

    public Britetro_ProductServiceViewModel(@NonNull Application application) {
        super(application);
    }
}
