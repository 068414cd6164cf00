/*
 * Looks up one child property by name in a loaded property list and posts it to childProperty of
 * the property view model. It does the same lookup as PropertyChildCallback.
 */
package app.scene.cache.device;

import ai.solvovex.app.britetro.scene.device.Britetro_SceneDevicePropertyViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import java.util.List;

/**
 * 子属性值回调
 */
public class PropertyValueCallback implements SimpleResultCallback {

    public final Britetro_SceneDevicePropertyViewModel viewModel;
    public final String propertyName;

    public PropertyValueCallback(Britetro_SceneDevicePropertyViewModel viewModel, String propertyName ) {
        this.viewModel = viewModel;
        this.propertyName = propertyName;
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgDeviceProperty> properties = (List<ArgDeviceProperty>) data;
        // Only the first property in the list is searched, so the list must not be empty.
        List<ArgDeviceChildProperty> childProperties = properties.get(0).getChildPropertyList();
        for (ArgDeviceChildProperty property : childProperties) {
            // The loop stops at the first child with that name; no match posts nothing.
            if (property.getPropertyName().equals(propertyName)) {
                viewModel.childProperty.postValue(property);
                break;
            }
        }
    }

    /**
     * Failures are ignored.
     */
    @Override
    public void onFailure(int code, String message) {

    }
}
