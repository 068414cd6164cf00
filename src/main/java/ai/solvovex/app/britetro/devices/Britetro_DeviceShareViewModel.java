/*
 * View model for the share screen with no state of its own; it only passes the application to
 * BoneViewModel.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class Britetro_DeviceShareViewModel extends BoneViewModel {

    public Britetro_DeviceShareViewModel(@NonNull Application application) {
        super(application);
    }
}
