/*
 * View model for the service menu screen; it adds nothing to BoneViewModel beyond passing the
 * application up.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_MoreServiceViewModel extends BoneViewModel {

    public Britetro_MoreServiceViewModel(@NonNull Application application) {
        super(application);
    }
}
