/*
 * Exposes mesh-scene operations to JS as "SceneBridgeModule". Each async method wraps a success
 * and an error JS callback in a SimpleResultCallback inside an ApiCallbacks.ListenerCallback. A
 * success result is serialized with GsonUtils.toJson and passed as one string; a failure passes
 * the code and message as two arguments; a null callback on either side is skipped. Most
 * operations go through the scene object of the SceneCache singleton. Create, delete and edit also
 * route through a cache-aware wrapper, execute calls ArgScene directly, and fetchHouseAreaInfo
 * answers at once from local state.
 */
package ai.solvovex.app.britetro.react.modules;

import com.blankj.utilcode.util.GsonUtils;

import androidx.annotation.NonNull;

import app.mvvm.result.SimpleResultCallback;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.scene.cache.SceneCache;
import app.scene.cache.SceneCallback;
import app.scene.cache.SceneSaveCallback;
import app.scene.cache.SceneTypeCallback;
import app.britetro.callbacks.AppUtils;
import app.text.TextHelper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dorrovo.argracesdk.scene.ArgScene;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;

import java.util.List;

public class SceneBridgeModule extends ReactContextBaseJavaModule {

    public SceneBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "SceneBridgeModule";
    }

    @ReactMethod
    public void createBleMeshScene(String params, Callback callback, Callback errorCallback) {
        // Reads the holder-held singleton, so every method in this module works on the same cache.
        SceneCache sceneCache = SceneCache.Holder.instance;
        // The generic type given to SimpleResultCallback fixes what onSuccess receives; here it is
        // a plain Object that Gson serializes.
        ApiCallbacks.ListenerCallback finalCallback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    // A null success callback is skipped. Otherwise the result goes through GsonUtils.toJson
                    // before reaching JS.
                    callback.invoke(GsonUtils.toJson(result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures reach JS as two separate arguments, code then message, not as a JSON
                // string.
                if (errorCallback != null) {
                    errorCallback.invoke(code, msg);
                }
            }
        });
        // The SDK reports to SceneSaveCallback rather than straight to finalCallback. That wrapper
        // is given the cache, finalCallback and the original params string.
        sceneCache.scene.createBleMeshScene(params, new SceneSaveCallback(sceneCache, finalCallback, params));

    }

    @ReactMethod
    public void deleteBleMeshScene(String params, Callback callback, Callback errorCallback) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        ApiCallbacks.ListenerCallback finalCallback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.invoke(GsonUtils.toJson(result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (errorCallback != null) {
                    errorCallback.invoke(code, msg);
                }
            }
        });
        // Same flow as create, with SceneCallback in place of SceneSaveCallback.
        sceneCache.scene.deleteBleMeshScene(params, new SceneCallback(sceneCache, finalCallback, params));
    }

    @ReactMethod
    public void editBleMeshScene(String params, Callback callback, Callback errorCallback) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        ApiCallbacks.ListenerCallback finalCallback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.invoke(GsonUtils.toJson(result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (errorCallback != null) {
                    errorCallback.invoke(code, msg);
                }
            }
        });
        // Same flow as create, with SceneTypeCallback in place of SceneSaveCallback.
        sceneCache.scene.editBleMeshScene(params, new SceneTypeCallback(sceneCache, finalCallback, params));
    }

    @ReactMethod
    public void enableBleMeshScene(String params, boolean enable, Callback callback, Callback errorCallback) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        ApiCallbacks.ListenerCallback finalCallback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.invoke(GsonUtils.toJson(result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (errorCallback != null) {
                    errorCallback.invoke(code, msg);
                }
            }
        });
        // The enable flag is passed through unchanged. No cache wrapper is used, so the SDK
        // reports straight to finalCallback.
        sceneCache.scene.enableBleMeshScene(params, enable, finalCallback);
    }

    @ReactMethod
    public void executeBleMeshScene(String params, Callback callback, Callback errorCallback) {
        // No SceneCache is involved here. On success JS receives the list of ArgSceneResult as a
        // JSON array.
        ApiCallbacks.ListenerCallback finalCallback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<List<ArgSceneResult>>() {
            @Override
            public void onSuccess(List<ArgSceneResult> result) {
                if (callback != null) {
                    callback.invoke(GsonUtils.toJson(result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (errorCallback != null) {
                    errorCallback.invoke(code, msg);
                }
            }
        });
        // Uses the static ArgScene entry point instead of the cached scene object that the other
        // methods use.
        ArgScene.executeBleMeshScene(params, finalCallback);
    }

    @ReactMethod
    public void fetchBleMeshSceneDetail(String params, Callback callback, Callback errorCallback) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        ApiCallbacks.ListenerCallback finalCallback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.invoke(GsonUtils.toJson(result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (errorCallback != null) {
                    errorCallback.invoke(code, msg);
                }
            }
        });
        // The detail result is typed as Object and serialized as returned, with no wrapper.
        sceneCache.scene.fetchBleMeshSceneDetail(params, finalCallback);
    }

    @ReactMethod
    public void fetchBleMeshSceneList(String params, int index, boolean flag, Callback callback, Callback errorCallback) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        ApiCallbacks.ListenerCallback finalCallback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<List<ArgMeshSceneInfo>>() {
            @Override
            public void onSuccess(List<ArgMeshSceneInfo> result) {
                if (callback != null) {
                    callback.invoke(GsonUtils.toJson(result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (errorCallback != null) {
                    errorCallback.invoke(code, msg);
                }
            }
        });
        // index and flag are passed through unchanged. The ArgMeshSceneInfo list reaches JS as a
        // JSON array, so an empty list arrives as "[]".
        sceneCache.scene.fetchBleMeshSceneList(params, index, flag, finalCallback);
    }

    @ReactMethod
    public void fetchHouseAreaInfo(Callback callback) {
        // Runs synchronously, so the callback fires before the method returns. The country code
        // comes from AppUtils and the city code from HouseManager.
        String data = GsonUtils.toJson(TextHelper.newTwoEntryMap(
                "countryCode", AppUtils.getServiceLocation(),
                "cityCode", HouseManager.getInstance().cityCode));
        // The callback is invoked directly, with no null check, so callers must always supply it.
        callback.invoke(data);
    }

    @ReactMethod
    public void fetchProductPropertys(String productId, Callback callback, Callback errorCallback) {
        SceneCache sceneCache = SceneCache.Holder.instance;
        ApiCallbacks.ListenerCallback finalCallback = new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<List<ArgDeviceProperty>>() {
            @Override
            public void onSuccess(List<ArgDeviceProperty> result) {
                if (callback != null) {
                    callback.invoke(GsonUtils.toJson(result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (errorCallback != null) {
                    errorCallback.invoke(code, msg);
                }
            }
        });
        // productId is forwarded as given. JS receives the ArgDeviceProperty list as a JSON array.
        sceneCache.scene.fetchProductPropertys(productId, finalCallback);
    }

}
