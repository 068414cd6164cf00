/*
 * Adds nothing to BoneViewModel; it only passes the application up for the QR screen.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_MeQRViewModel extends BoneViewModel {

    public Britetro_MeQRViewModel(@NonNull Application application) {
        super(application);
    }
}
