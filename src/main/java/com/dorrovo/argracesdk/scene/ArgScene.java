/*
 * Wraps the scene endpoints of the user service as callback-style calls. Each method packs its
 * arguments into a parameter map and passes that map, with a fixed endpoint path, to the common
 * service from ArgHTTPClient.userServiceClient(). It then subscribes a BaseObserver that relays
 * onFailure and onSuccess to the caller's ArgHttpCallback. The class keeps no state, so calls are
 * independent and need no ordering. Requests are subscribed on the RxJava computation scheduler,
 * and with no observeOn the callback runs on whatever thread emits the result. Methods that start
 * with a null check on the callback send nothing when it is null; the rest still send the request
 * and drop its outcome.
 */
package com.dorrovo.argracesdk.scene;

import app.text.TextHelper;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataDetail;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataInfo;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataPoint;
import com.dorrovo.argracesdk.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no fields, so one instance can be shared across callers or created per call with the same
 * effect.
 */
public class ArgScene {

    /**
     * Serializes the whole scene point with Gson into one JSON string stored under the single key
     * sceneParam, so the server gets one form value rather than separate fields.
     */
    public void createNewScene(ArgSceneDataPoint sceneParam, ArgHttpCallback<Object> callback) {
        // With a null callback the method returns before serializing, logging or sending anything.
        if (callback == null) {
            return;
        }

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("sceneParam", new Gson().toJson(sceneParam));

        // Serializes the point a second time only for the debug log; the logged text is the same
        // JSON that was put in the map.
        LogUtil.d("==" + new Gson().toJson(sceneParam));

        // subscribeOn moves the subscription, and so the start of the request, onto the
        // computation pool; subscribe returns at once and the outcome arrives later through the
        // observer.
        ArgHTTPClient.userServiceClient().getCommonService().createNewScene("/api/oem_app/scene/create", paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    // Whichever of these two BaseObserver invokes is relayed unchanged; callback
                    // cannot be null here because of the early return above.
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        callback.argHttpSuccessCallback(datas);
                    }
                });

    }

    /**
     * Takes the scene as a raw JSON string and parses it with Gson into a Map that becomes the
     * whole request payload. Malformed JSON makes Gson throw on the calling thread before any
     * request exists. Numbers come out as Double, e.g. {"type":2} yields 2.0.
     */
    public void createBleMeshScene(String sceneParam, ArgHttpCallback<Object> callback) {
        ArgHTTPClient.userServiceClient().getCommonService()
                .createBleMeshScene("/api/oem_app/ble_mesh_scene/create", new Gson().fromJson(sceneParam, Map.class))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        // This method has no early return, so the request is sent even with a null
                        // callback and its result is simply discarded.
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * Same flow as createBleMeshScene but against the edit path; there is no separate scene id
     * argument, so the parsed map is the entire payload.
     */
    public void editBleMeshScene(String sceneParam, ArgHttpCallback<Object> callback) {
        ArgHTTPClient.userServiceClient().getCommonService()
                .editBleMeshScene("/api/oem_app/ble_mesh_scene/edit", new Gson().fromJson(sceneParam, Map.class))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * Sends only the scene id, under the key sceneId.
     */
    public void deleteBleMeshScene(String sceneId, ArgHttpCallback<Object> callback) {
        ArgHTTPClient.userServiceClient().getCommonService()
                .deleteBleMeshScene("/api/oem_app/ble_mesh_scene/delete", TextHelper.newSingletonMap("sceneId", sceneId))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * The boolean is sent as the string "1" or "0"; e.g. enableBleMeshScene("42", false, cb) posts
     * {sceneId="42", enable="0"}.
     */
    public void enableBleMeshScene(String sceneId, boolean enable, ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = TextHelper.newSingletonMap("sceneId", sceneId);
        params.put("enable", enable ? "1" : "0");
        ArgHTTPClient.userServiceClient().getCommonService()
                .enableBleMeshScene("/api/oem_app/ble_mesh_scene/update_status", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * Convenience overload that always passes execRange 0.
     */
    public static void executeBleMeshScene(String sceneId, ArgHttpCallback<List<ArgSceneResult>> callback) {
        executeBleMeshScene(sceneId, 0, callback);
    }


    /**
     * Static, so it can be called without an ArgScene instance; execRange is added as a boxed
     * Integer rather than converted to a string like the boolean flags.
     */
    public static void executeBleMeshScene(String sceneId, int execRange, ArgHttpCallback<List<ArgSceneResult>> callback) {
        HashMap<String, Object> params = TextHelper.newSingletonMap("sceneId", sceneId);
        params.put("execRange", execRange);
        ArgHTTPClient.userServiceClient().getCommonService()
                .executeBleMeshScene("/api/oem_app/ble_mesh_scene/execute", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgSceneResult>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgSceneResult> datas) {
                        // The success payload is typed by the observer as a list of ArgSceneResult
                        // and handed over as is.
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * Reuses the service's executeBleMeshScene method with a different path; every service call
     * here takes its path as an argument, so the path rather than the method name decides which
     * endpoint is hit.
     */
    public static void fetchExecuteBleMeshSceneResult(String sceneId, ArgHttpCallback<List<ArgSceneResult>> callback) {
        ArgHTTPClient.userServiceClient().getCommonService()
                .executeBleMeshScene("/api/scene/execute-result", TextHelper.newSingletonMap("sceneId", sceneId))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgSceneResult>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgSceneResult> datas) {
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * fetchId is sent under the key houseId; type goes in as an Integer while isCommonScene
     * becomes "1" or "0", e.g. ("h1", 3, true) gives {houseId="h1", type=3, isCommonScene="1"}.
     */
    public void fetchBleMeshSceneList(String fetchId, int type, boolean isCommonScene, ArgHttpCallback<List<ArgMeshSceneInfo>> callback) {
        HashMap<String, Object> params = TextHelper.newSingletonMap("houseId", fetchId);
        params.put("type", type);
        params.put("isCommonScene", isCommonScene ? "1" : "0");
        ArgHTTPClient.userServiceClient().getCommonService()
                .fetchBleMeshSceneList("/api/oem_app/ble_mesh_scene/list", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgMeshSceneInfo>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgMeshSceneInfo> datas) {
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * Equivalent to fetchBleMeshSceneList with the Manual enum's type and isCommonScene false: the
     * type comes from ArgSceneType.Manual and the flag is fixed to "0".
     */
    public void fetchManualSceneList(String fetchId, ArgHttpCallback<List<ArgMeshSceneInfo>> callback) {
        HashMap<String, Object> params = TextHelper.newSingletonMap("houseId", fetchId);
        params.put("type", ArgSceneInfo.ArgSceneType.Manual.getType());
        params.put("isCommonScene", "0");
        ArgHTTPClient.userServiceClient().getCommonService()
                .fetchBleMeshSceneList("/api/oem_app/ble_mesh_scene/list", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgMeshSceneInfo>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgMeshSceneInfo> datas) {
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }


    /**
     * Shares the /api/oem_app/scene/list path with fetchSceneList; the only difference in the
     * request is isCommonScene, which is true here.
     */
    public void fetchFrequentlySceneList(String fetchId, ArgHttpCallback<List<ArgSceneDataInfo>> callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, Object> paramMap = TextHelper.newSingletonMap("houseId", fetchId);
        // Put as a Boolean, not the "1"/"0" string the BLE mesh list uses, so the two list
        // endpoints receive this flag in different forms.
        paramMap.put("isCommonScene", true);

        ArgHTTPClient.userServiceClient().getCommonService().fetchFrequentlySceneList("/api/oem_app/scene/list", paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgSceneDataInfo>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgSceneDataInfo> datas) {
                        callback.argHttpSuccessCallback(datas);
                    }
                });

    }

    /**
     * Mirror of fetchFrequentlySceneList with isCommonScene false; nothing is sent when callback
     * is null.
     */
    public void fetchSceneList(String fetchId, ArgHttpCallback<List<ArgSceneDataInfo>> callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, Object> paramMap = TextHelper.newSingletonMap("houseId", fetchId);
        paramMap.put("isCommonScene", false);

        ArgHTTPClient.userServiceClient().getCommonService().fetchSceneList("/api/oem_app/scene/list", paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgSceneDataInfo>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgSceneDataInfo> datas) {
                        callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * Unlike fetchBleMeshSceneDetail, which hits /api/scene/detail and hands over an untyped
     * Object, this uses the oem_app path and delivers a typed ArgSceneDataDetail.
     */
    public void fetchSceneDetailInfo(String sceneId, ArgHttpCallback<ArgSceneDataDetail> callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, String> paramMap = TextHelper.newSingletonMap("sceneId", sceneId);
        ArgHTTPClient.userServiceClient().getCommonService().fetchSceneDetailInfo("/api/oem_app/scene/detail", paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgSceneDataDetail>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(ArgSceneDataDetail datas) {
                        callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * The result is passed on as a plain Object, so callers must cast or convert it themselves;
     * the request is sent even when callback is null.
     */
    public void fetchBleMeshSceneDetail(String sceneId, ArgHttpCallback<Object> callback) {
        ArgHTTPClient.userServiceClient().getCommonService()
                .fetchBleMeshSceneDetail("/api/scene/detail", TextHelper.newSingletonMap("sceneId", sceneId))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (callback != null) callback.argHttpSuccessCallback(model);
                    }
                });
    }

    /**
     * Executes a general scene; unlike executeBleMeshScene it sends no execRange and delivers an
     * untyped Object.
     */
    public void executeScene(String sceneId, ArgHttpCallback<Object> callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, String> paramMap = TextHelper.newSingletonMap("sceneId", sceneId);
        ArgHTTPClient.userServiceClient().getCommonService().executeScene("/api/oem_app/scene/execute", paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        callback.argHttpSuccessCallback(datas);
                    }
                });

    }

    /**
     * Builds the request the same way as createNewScene, with the whole point serialized under
     * sceneParam, but posts to the update path and writes no debug log.
     */
    public void updateScene(ArgSceneDataPoint sceneParam, ArgHttpCallback<Object> callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("sceneParam", new Gson().toJson(sceneParam));

        ArgHTTPClient.userServiceClient().getCommonService().updateScene("/api/oem_app/scene/update", paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * Same payload shape as deleteBleMeshScene, but on the general scene path, and nothing is sent
     * when the callback is null.
     */
    public void deleteScene(String sceneId, ArgHttpCallback<Object> callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, String> paramMap = TextHelper.newSingletonMap("sceneId", sceneId);
        ArgHTTPClient.userServiceClient().getCommonService().deleteScene("/api/oem_app/scene/delete", paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        callback.argHttpSuccessCallback(datas);
                    }
                });

    }

    /**
     * Sends the product key along with a language value, so the property list depends on the
     * session settings at call time.
     */
    public void fetchProductPropertys(String productKey, ArgHttpCallback<List<ArgDeviceProperty>> callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, String> params = TextHelper.newSingletonMap("productKey", productKey);
        // The language is read from the shared session's system settings at call time, so a later
        // language change affects only later calls.
        params.put("language", ArgSessionManager.sharedInstance().systemSettings.languageType.getValue());
        ArgHTTPClient.userServiceClient().getCommonService()
                .fetchProductPropertys("/api/oem_app/product/property/list", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgDeviceProperty>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgDeviceProperty> datas) {
                        callback.argHttpSuccessCallback(datas);
                    }
                });
    }

    /**
     * Sends only the scene id and reuses the service's enableBleMeshScene method; the path
     * argument alone selects this endpoint, and a null callback still lets the request go out.
     */
    public void notifyExecuteSceneWithRhythm(String sceneId, ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = TextHelper.newSingletonMap("sceneId", sceneId);
        ArgHTTPClient.userServiceClient().getCommonService()
                .enableBleMeshScene("/api/scene/execute-rhythimic", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object datas) {
                        if (callback != null) callback.argHttpSuccessCallback(datas);
                    }
                });
    }
}
