/*
 * Registers the app's React Native bridge: ten native modules and two view managers, all built
 * fresh from the context React passes in. JS finds each module by the string its getName returns.
 */
package ai.solvovex.app.britetro.react.modules;

import ai.solvovex.app.britetro.react.components.ReactAudioVisualizerManager;
import ai.solvovex.app.britetro.react.components.ReactMusicVisualizerManager;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class BritetroPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Every module receives the same application context. The fixed-size list keeps the order
        // in which the modules are constructed here.
        return Arrays.asList(new NativeModule[]{
                new DeviceBridgeModule(reactContext),
                new NavigationBridgeModule(reactContext),
                new NotificationBridgeModule(reactContext),
                new MusicPlayBridgeModule(reactContext),
                new MeshBridgeModule(reactContext),
                new CommonBridgeModule(reactContext),
                new SceneBridgeModule(reactContext),
                new UserBridgeModule(reactContext),
                new ExtraDimensionsModule(reactContext),
                new YaokanBridgeModule(reactContext)});
    }

    /**
     * Each call creates new manager instances. Each manager keeps its own view-to-listener map, so
     * a view can only be unregistered by the manager that created it.
     */
    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // JS finds these views as "RCTBritetroPlayerView" and "RCTBritetroRecorderView".
        return Arrays.asList(new ReactMusicVisualizerManager(), new ReactAudioVisualizerManager());
    }
}
