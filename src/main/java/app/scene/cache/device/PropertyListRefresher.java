/*
 * Posts a reloaded property list unchanged to deviceProperties of the property list view model, as
 * PropertyListCallback does. A failed reload leaves the shown list as it was.
 */
package app.scene.cache.device;

import ai.solvovex.app.britetro.scene.device.Britetro_SceneDevicePropertyListViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import java.util.List;

/**
 * 属性列表刷新
 *
 * @see Britetro_SceneDevicePropertyListViewModel
 */
public class PropertyListRefresher implements SimpleResultCallback {

    public final Britetro_SceneDevicePropertyListViewModel viewModel;

    public PropertyListRefresher(Britetro_SceneDevicePropertyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgDeviceProperty> properties = (List<ArgDeviceProperty>) data;
        // postValue allows this to be called off the main thread.
        viewModel.deviceProperties.postValue(properties);
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
