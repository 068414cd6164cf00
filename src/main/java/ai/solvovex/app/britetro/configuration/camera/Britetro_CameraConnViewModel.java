package ai.solvovex.app.britetro.configuration.camera;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.ArgDeviceRegistration;

import java.util.Timer;

/**
 * Shared by the camera setup screen and its fragments: the wizard's step, the check of the camera
 * by serial number and the bind attempts (BindPollingTask) on the timer.
 */
public class Britetro_CameraConnViewModel extends BoneViewModel {
    public final MutableLiveData<Britetro_CameraConnActivity.CameraConnState> connStateData = new MutableLiveData<>();
    /** Bind result: the bound device or the failure that stops the attempts. */
    public final MutableLiveData<Result2> deviceResult = new MutableLiveData<>();
    /** Check result: whether and by whom the camera is bound. */
    public final MutableLiveData<Result2> objectResult = new MutableLiveData<>();
    /** Unbind failures. */
    public final MutableLiveData<Result2> stringResult = new MutableLiveData<>();
    public final DeviceRepository2 repository = DeviceRepository2.getInstance();
    public final ArgDeviceRegistration deviceRegistration = new ArgDeviceRegistration();
    public final HouseManager sdkManager = HouseManager.getInstance();
    public Timer timer;
    public int counter;
    public boolean enabled = true;

    public Britetro_CameraConnViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        if (timer != null) {
            timer.cancel();
        }
        super.onCleared();
    }
}
