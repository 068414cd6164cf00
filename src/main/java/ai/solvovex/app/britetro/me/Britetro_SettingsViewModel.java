/*
 * Empty view model for the settings screen; its only member is the constructor that passes the
 * application to BoneViewModel.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_SettingsViewModel extends BoneViewModel {

    public Britetro_SettingsViewModel(@NonNull Application application) {
        super(application);
    }
}
