/*
 * Fetches the BLE mesh scene list of one gateway when its Observable is subscribed, asking the
 * shared SceneCache for scenes of every type. The reply goes to ValidateDeviceEmitter, which holds
 * the emitter and the validate-device view model and decides what the Observable emits.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;

import app.device.api.ApiCallbacks;
import app.scene.cache.SceneCache;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class MeshSceneListSubscriber implements ObservableOnSubscribe {
    public final Britetro_ValidateDeviceViewModel viewModel;
    public final String gatewayDeviceId;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        int type = ArgSceneInfo.ArgSceneType.All.getType();
        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(new ValidateDeviceEmitter(viewModel, emitter));
        // The false argument is passed through unchanged. Each subscription starts a new fetch.
        sceneCache.scene.fetchBleMeshSceneList(gatewayDeviceId, type, false, callback);
    }

    public MeshSceneListSubscriber(Britetro_ValidateDeviceViewModel viewModel, String gatewayDeviceId) {
        this.viewModel = viewModel;
        this.gatewayDeviceId = gatewayDeviceId;
    }
}
