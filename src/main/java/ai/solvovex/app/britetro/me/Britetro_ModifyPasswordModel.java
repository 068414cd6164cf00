/*
 * Adds nothing to BoneViewModel; it only passes the application up for the password screen.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_ModifyPasswordModel extends BoneViewModel {

    public Britetro_ModifyPasswordModel(@NonNull Application application) {
        super(application);
    }
}
