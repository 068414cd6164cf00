package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * ViewModel for Britetro_WifiActivity. It adds nothing to BoneViewModel.
 */
public class Britetro_WifiViewModel extends BoneViewModel {
    public Britetro_WifiViewModel(@NonNull Application application) {
        super(application);
    }

}
