package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.ApiCallbacks;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.alibaba.fastjson.JSONObject;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;

/**
 * Live view of a camera through the cloud: the stream address for a quality, and the PTZ turns.
 */
public class Britetro_YsCameraViewModel extends BoneViewModel {
    /** The cloud's answer with the stream address ("thirdUrl"). */
    public final MutableLiveData<Result2> playAddressData = new MutableLiveData<>();
    public final ArgDeviceRegistration deviceRegistration = new ArgDeviceRegistration();

    public Britetro_YsCameraViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sets {property: {key: value}} on the camera, e.g. playAddress with protocol "quality:1",
     * and posts the answer.
     */
    public void sendControl(String deviceId, String property, String key, String value) {
        deviceRegistration.controlPropertyContent(deviceId, command(property, key, value), new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                playAddressData.postValue(Result2.success(result));
            }

            @Override
            public void onFailure(int code, String message) {
                playAddressData.postValue(Result2.failure(code, message));
            }
        }));
    }

    /**
     * Starts or stops turning the camera ("startRotate" / "stopRotate") in a direction "0" to "3".
     */
    public void controlCamera(String deviceId, String direction, String command) {
        deviceRegistration.controlPropertyContent(deviceId, command(command, "direction", direction), new ApiCallbacks.ListenerCallback<>(null));
    }

    private static String command(String property, String key, String value) {
        JSONObject inner = new JSONObject();
        inner.put(key, value);
        JSONObject json = new JSONObject();
        json.put(property, inner);
        return json.toJSONString();
    }
}
