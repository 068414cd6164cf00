/*
 * Passes a successful condition property list to the wrapped listener and skips the call when that
 * listener is null. Only onSuccess is overridden; the rest comes from
 * CachedRepository.ListenerWrapper.
 */
package app.scene.property;

import app.device.api.CachedRepository;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import java.util.List;

public class ConditionListCallback extends CachedRepository.ListenerWrapper<List<ArgDeviceProperty>> {
    public ConditionListCallback(PropertyRepository repository, SimpleResultCallback<List<ArgDeviceProperty>> listener) {
        super(listener);
    }


    @Override
    public void onSuccess(List<ArgDeviceProperty> value) {
        if (listener != null) {
            listener.onSuccess(value);
        }
    }
}
