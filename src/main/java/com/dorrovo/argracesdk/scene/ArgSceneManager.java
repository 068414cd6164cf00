/*
 * Process-wide singleton that turns scene calls into HTTP requests and hands each outcome to an
 * ArgHttpCallback. Create, update and the two group lookups build an RxJava request on the common
 * service and pass it to send, which subscribes it off the calling thread. Delete, execute, list,
 * detail and property lookups go to the one ArgScene held here, and their callbacks are adapted
 * from ArgScene's inner result types to the public ones. Both property lookups share one filter
 * that trims child properties by a flag chosen by the entry point.
 */
package com.dorrovo.argracesdk.scene;

import app.text.TextHelper;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneCreateInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneDetail;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataDetail;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 场景管理：原生场景的增删改查、执行，产品的条件/动作属性，以及群组关联的本地场景。
 * Scene requests go through {@link ArgScene}; the rest through the common service.
 */
public class ArgSceneManager {

    /**
     * Built eagerly when the class loads, so getInstance never returns null and every caller
     * shares the one ArgScene below.
     */
    private static final ArgSceneManager instance = new ArgSceneManager();

    private final ArgScene scene = new ArgScene();

    public static ArgSceneManager getInstance() {
        return instance;
    }

    /** The whole scene travels as one JSON string under "sceneParam", as in ArgScene. */
    public void createNewScene(ArgSceneCreateInfo info, ArgHttpCallback<Object> callback) {
        // Gson writes the non-null fields of info, both those inherited from ArgSceneBaseInfo and
        // houseId, into the one string. A null callback is allowed here because send checks for
        // it.
        send(ArgHTTPClient.userServiceClient().getCommonService().createNewScene("/api/oem_app/scene/create",
                TextHelper.newSingletonMap("sceneParam", new Gson().toJson(info))), callback);
    }

    public void updateScene(ArgSceneDetail detail, ArgHttpCallback<Object> callback) {
        // Same shape as create, but posted to the update path; the sceneId set on ArgSceneDetail
        // travels inside the JSON, not as its own parameter.
        send(ArgHTTPClient.userServiceClient().getCommonService().updateScene("/api/oem_app/scene/update",
                TextHelper.newSingletonMap("sceneParam", new Gson().toJson(detail))), callback);
    }

    public void deleteScene(String sceneId, ArgHttpCallback<Object> callback) {
        scene.deleteScene(sceneId, callback);
    }

    public void executeScene(String sceneId, ArgHttpCallback<Object> callback) {
        scene.executeScene(sceneId, callback);
    }

    public void fetchSceneList(String houseId, ArgHttpCallback<List<ArgSceneInfo>> callback) {
        // Unlike send, this adapter calls callback without a null check, so callback must be
        // non-null.
        scene.fetchSceneList(houseId, new ArgHttpCallback<List<ArgSceneDataInfo>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgSceneDataInfo> data) {
                // ArgSceneDataInfo extends ArgSceneInfo, so copying into a new ArrayList is enough
                // to retype the list; a null list stays null rather than becoming empty.
                callback.argHttpSuccessCallback(data == null ? null : new ArrayList<>(data));
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    public void fetchSceneDetailInfo(String sceneId, ArgHttpCallback<ArgSceneBaseInfo> callback) {
        scene.fetchSceneDetailInfo(sceneId, new ArgHttpCallback<ArgSceneDataDetail>() {
            @Override
            public void argHttpSuccessCallback(ArgSceneDataDetail data) {
                // No copy is needed: ArgSceneDataDetail extends ArgSceneDetail, which extends
                // ArgSceneBaseInfo, so the same object is passed on.
                callback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    /** The product's properties that may trigger a scene (linkEnable "1"). */
    public void fetchProductConditionPropertys(String productKey, ArgHttpCallback<List<ArgDeviceProperty>> callback) {
        fetchProductPropertys(productKey, true, callback);
    }

    /** The product's properties that a scene may set (actionEnable "1"). */
    public void fetchProductActionPropertys(String productKey, ArgHttpCallback<List<ArgDeviceProperty>> callback) {
        fetchProductPropertys(productKey, false, callback);
    }

    /**
     * condition true keeps the children whose linkEnable is "1"; false keeps those whose
     * actionEnable is "1". The returned ArgDeviceProperty objects are trimmed in place and then
     * handed on.
     */
    private void fetchProductPropertys(String productKey, boolean condition, ArgHttpCallback<List<ArgDeviceProperty>> callback) {
        scene.fetchProductPropertys(productKey, new ArgHttpCallback<List<ArgDeviceProperty>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgDeviceProperty> data) {
                if (data != null) {
                    for (ArgDeviceProperty property : data) {
                        // A property with no child list is skipped and still returned unchanged.
                        if (property.getChildPropertyList() == null) continue;
                        List<ArgDeviceChildProperty> kept = new ArrayList<>();
                        for (ArgDeviceChildProperty child : property.getChildPropertyList()) {
                            // Only the exact string "1" passes; null, "0" or any other text drops
                            // the child. Example: with condition true and children whose
                            // linkEnable is "1", "0" and null, only the first is kept.
                            if ("1".equals(condition ? child.getLinkEnable() : child.getActionEnable())) {
                                kept.add(child);
                            }
                        }
                        // retainAll keeps the same list object and removes the children not found
                        // in kept, so the list must support removal.
                        property.getChildPropertyList().retainAll(kept);
                    }
                }
                // Properties themselves are never removed, only their children, so a property can
                // come back with an empty child list; a null data list is passed on as null.
                callback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    public void queryGroupRelativeSceneInfo(String sceneId, int groupId, ArgHttpCallback<List<GroupLinkSceneInfo>> callback) {
        // Both group lookups send the same two parameters; only the path and the element type of
        // the result differ.
        send(ArgHTTPClient.userServiceClient().getCommonService()
                .fetchGroupRelativeSceneInfo("/api/scene/local-scenes-group-addr", groupParams(sceneId, groupId)), callback);
    }

    public void queryGroupRelativeSceneInfoNew(String sceneId, int groupId, ArgHttpCallback<List<GroupLinkSceneInfoNew>> callback) {
        send(ArgHTTPClient.userServiceClient().getCommonService()
                .fetchGroupRelativeSceneInfoNew("/api/scene/new-local-scenes-group-addr", groupParams(sceneId, groupId)), callback);
    }

    /**
     * Builds the map shared by both group lookups: sceneId under "sceneId" and the group number
     * under "groupAddr".
     */
    private static HashMap<String, Object> groupParams(String sceneId, int groupId) {
        HashMap<String, Object> params = TextHelper.newSingletonMap("sceneId", sceneId);
        // groupId is boxed to an Integer; newSingletonMap returns a HashMap here, so this second
        // entry can be added.
        params.put("groupAddr", groupId);
        return params;
    }

    /**
     * The subscription is not kept, so a request cannot be cancelled from here. No observeOn is
     * applied, so the callback is not moved to the Android main thread.
     */
    private static <T> void send(Observable<BaseResponse<T>> request, ArgHttpCallback<T> callback) {
        // subscribeOn moves the subscription, and so the start of the request, onto RxJava's
        // computation scheduler instead of the calling thread.
        request.subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<T>() {
            @Override
            public void onFailure(ArgHTTPError e) {
                // With a null callback the outcome is dropped, on the failure path and the success
                // path alike.
                if (callback != null) callback.argHttpFailureCallbak(e);
            }

            @Override
            public void onSuccess(T data) {
                if (callback != null) callback.argHttpSuccessCallback(data);
            }
        });
    }
}
